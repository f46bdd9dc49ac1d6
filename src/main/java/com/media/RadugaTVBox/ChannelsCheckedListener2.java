/*
 * Check-change listener holding a ChannelsActivity; onCheckedChanged is empty and takes no action.
 */
package com.media.RadugaTVBox;

import android.widget.CompoundButton;

class ChannelsCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
	final ChannelsActivity activity;
	
	ChannelsCheckedListener2(ChannelsActivity source) {
		activity = source;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}
}
