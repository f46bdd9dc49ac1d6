/*
 * Returns true, marking the action consumed, only for an Enter key event delivered with IME_NULL.
 * Any other editor action, including one with a null event, returns false and gets default
 * handling.
 */
package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Reports the Enter key on the login screen as handled.
 */
class LoginEnterKeyListener implements TextView.OnEditorActionListener {
	final LoginActivity activity;

	LoginEnterKeyListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		return (event != null && actionId == EditorInfo.IME_NULL && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);

	}

}
