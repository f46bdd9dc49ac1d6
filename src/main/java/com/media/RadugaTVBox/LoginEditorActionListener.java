/*
 * Consumes only a hardware Enter press arriving with IME_NULL, returning true and doing nothing
 * else; other editor actions, or any with no KeyEvent, stay unhandled.
 */
package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener
    implements android.widget.TextView.OnEditorActionListener {
     final LoginActivity activity;

    LoginEditorActionListener(LoginActivity loginActivity) {

        super();
        activity = loginActivity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {

        return keyEvent != null && actionId == EditorInfo.IME_NULL && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
