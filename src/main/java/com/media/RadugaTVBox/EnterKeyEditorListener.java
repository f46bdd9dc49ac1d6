package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.widget.TextView;

class EnterKeyEditorListener implements TextView.OnEditorActionListener {
    private final ChannelsActivity activity;

    EnterKeyEditorListener(ChannelsActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return keyEvent != null && actionId == 0 && keyEvent.getKeyCode() == 66;
    }
}
