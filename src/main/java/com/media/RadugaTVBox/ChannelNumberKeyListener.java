/*
 * Handles keys for a channel-number EditText inside a dialog. The left and right arrows step the
 * typed number down or up, Menu clears it, and a select key, as judged by KeyCodeMatcher, parses
 * the text, hands it to ChannelsActivity.switchToChannel and dismisses the dialog. Each action
 * fires only on a key-up that was not canceled, so holding a key does not repeat it. Only the
 * select path returns true; arrows and Menu return false, which leaves the event to default
 * handling.
 */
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

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        long position;
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            try {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && !keyEvent.isCanceled()) {
                    String number = this.input.getText().toString().trim();
                    long value;
                    // Text that is empty or not a number becomes -1, which the check below treats
                    // as nothing to step; a typed "-1" is treated the same way.
                    try {
                        value = Long.valueOf(number);
                    } catch (NumberFormatException ignored) {
                        value = -1;
                    }
                    if (value != -1) {
                        // Channel number is clamped to the range 1..999
                        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            position = value + 1;
                            // For example "999" steps right to 1000, is pulled back to 999, and
                            // becomes 998 if AppUtils.unusedFlag is set; "0" or "1" stepping left
                            // both end at 1.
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
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            try {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && !keyEvent.isCanceled()) {
                    this.input.setText("");
                }
            } catch (NumberFormatException e2) {
                throw e2;
            }
        }
        boolean selectKey = KeyCodeMatcher.isSelectKey(keyCode);
        try {
            if (!selectKey || keyEvent.getAction() != KeyEvent.ACTION_UP || keyEvent.isCanceled()) {
                return false;
            }
            String number2 = this.input.getText().toString().trim();
            long value2;
            // Empty or unparseable text reaches switchToChannel as -1 instead of being rejected
            // here, and the dialog is dismissed either way.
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
