package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.widget.TextView;

class EnterKeyListener3 implements TextView.OnEditorActionListener {
    final ChannelsActivity activity;

    EnterKeyListener3(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (event != null) {
            return actionId == 0 && event.getKeyCode() == 66;
        }
        return false;
    }
}
