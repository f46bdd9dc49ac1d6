/*
 * Dialog click listener holding a ChannelsActivity; its onClick is empty and takes no action for
 * any button.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;

class ChannelsDismissListener implements DialogInterface.OnClickListener {
	final ChannelsActivity activity;
	
	ChannelsDismissListener(ChannelsActivity source) {
		activity = source;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
