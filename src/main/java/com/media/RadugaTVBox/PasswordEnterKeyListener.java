/*
 * Consumes an editor action only when it carries an Enter key event with IME_NULL. All other
 * actions, and null events, return false and keep their default handling.
 */
package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PasswordEnterKeyListener implements TextView.OnEditorActionListener {

	final PasswordChangeDialog owner;

	PasswordEnterKeyListener(PasswordChangeDialog owner) {
		this.owner = owner;
		
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		return (keyEvent != null && actionId == EditorInfo.IME_NULL && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER);
	}

}
