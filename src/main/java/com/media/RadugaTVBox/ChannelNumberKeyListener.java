package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.media.RadugaTVBox.service.KeyCodeMatcher;

class ChannelNumberKeyListener implements View.OnKeyListener {
    private final ChannelsActivity activity;
    private final AlertDialog dialog;
    private final EditText input;

    ChannelNumberKeyListener(ChannelsActivity mainActivity, EditText editText, AlertDialog alertDialog) {
        this.activity = mainActivity;
        this.input = editText;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        long position;
        if (keyCode == 22 || keyCode == 21) {
            try {
                if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                    String number = this.input.getText().toString().trim();
                    long value;
                    try {
                        value = Long.valueOf(number);
                    } catch (NumberFormatException ignored) {
                        value = -1;
                    }
                    if (value != -1) {
                        // Channel number is clamped to the range 1..999
                        if (keyCode == 22) {
                            position = value + 1;
                            if (position > 999) {
                                position = 999;
                                if (AppUtils.unusedFlag) {
                                    position--;
                                }
                            }
                        } else {
                            position = value - 1;
                            if (position < 1) {
                                position = 1;
                            }
                        }
                        this.input.setText(String.valueOf(position));
                    }
                }
            } catch (NumberFormatException e) {
                throw e;
            }
        }
        if (keyCode == 82) {
            try {
                if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                    this.input.setText("");
                }
            } catch (NumberFormatException e2) {
                throw e2;
            }
        }
        boolean selectKey = KeyCodeMatcher.isSelectKey(keyCode);
        try {
            if (!selectKey || keyEvent.getAction() != 1 || keyEvent.isCanceled()) {
                return false;
            }
            String number2 = this.input.getText().toString().trim();
            long value2;
            try {
                value2 = Long.valueOf(number2);
            } catch (NumberFormatException ignored) {
                value2 = -1;
            }
            ChannelsActivity.switchToChannel(this.activity, value2);
            this.dialog.dismiss();
            return true;
        } catch (NumberFormatException e3) {
            throw e3;
        }
    }
}
