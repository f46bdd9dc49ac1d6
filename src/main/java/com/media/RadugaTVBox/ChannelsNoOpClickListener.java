/*
 * Dialog click listener holding a ChannelsActivity; its onClick is empty and does nothing for any
 * button.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;

class ChannelsNoOpClickListener implements DialogInterface.OnClickListener {
	final ChannelsActivity activity;
	
	ChannelsNoOpClickListener(ChannelsActivity source) {
		activity = source;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
