package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.widget.TextView;

class EnterKeyListener implements TextView.OnEditorActionListener {
    final ChannelsActivity activity;

    EnterKeyListener(ChannelsActivity channelsActivity) {
        activity = channelsActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return keyEvent != null && actionId == 0 && keyEvent.getKeyCode() == 66;
    }
}
