package com.media.RadugaTVBox;

import android.view.View;

/**
 * Handles focus loss on a ChannelsActivity view.
 * When focus is lost, notifies the activity.
 */
class FocusLossListener implements View.OnFocusChangeListener {
	final ChannelsActivity activity;

	FocusLossListener(ChannelsActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus)
			ChannelsActivity.onFocusLost(activity);

	}
}
