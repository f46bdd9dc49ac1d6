/*
 * An editor-action listener that reports the action as handled only for a hardware Enter event
 * arriving with IME_NULL. Other actions, including IME buttons, which come with a null event,
 * return false and get default handling.
 */
package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EnterKeyEditorListener implements TextView.OnEditorActionListener {
    private final ChannelsActivity activity;

    EnterKeyEditorListener(ChannelsActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return keyEvent != null && actionId == EditorInfo.IME_NULL && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
