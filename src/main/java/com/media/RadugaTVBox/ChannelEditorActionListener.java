/*
 * Treats a key event as handled only when it is a hardware Enter press reported with IME_NULL; a
 * null event, as soft-keyboard actions can send, returns false so the framework handles it.
 */
package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ChannelEditorActionListener implements TextView.OnEditorActionListener {
	final ChannelsActivity activity;
	
	ChannelEditorActionListener(ChannelsActivity source) {
		activity = source;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (event == null) {
			return false;
		}
		boolean enterKey = (actionId == EditorInfo.IME_NULL &&
				event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
		return enterKey;
	}
}
