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
	public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2) {
		return (arg2 != null && actionId == EditorInfo.IME_NULL && arg2.getKeyCode() == KeyEvent.KEYCODE_ENTER);
	}

}
