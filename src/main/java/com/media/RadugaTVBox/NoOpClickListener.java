package com.media.RadugaTVBox;

import android.content.DialogInterface;

/**
 * A dialog click listener that keeps a ChannelsActivity and takes no action on any button.
 */
class NoOpClickListener implements DialogInterface.OnClickListener {
	final ChannelsActivity activity;
	NoOpClickListener(ChannelsActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which) {
		
	}
}
