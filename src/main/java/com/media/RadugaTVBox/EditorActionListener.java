/*
 * Uses the same test as the channel editor listener, but is owned by a PasswordChangeDialog. Only
 * an Enter key event with IME_NULL counts as handled, and a null event returns false.
 */
package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
	final PasswordChangeDialog owner;
	
	EditorActionListener(PasswordChangeDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (event == null) {
			return false;
		}
		return (actionId == EditorInfo.IME_NULL &&
				event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
	}
}
