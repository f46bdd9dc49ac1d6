/*
 * A dialog click listener that ignores every click, so only the dialog's own default handling,
 * such as dismissing on a button press, takes place.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;

/**
 * No-op dialog click listener.
 */
class NoOpDialogListener implements DialogInterface.OnClickListener {
	final ChannelsActivity activity;

	NoOpDialogListener(ChannelsActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Do nothing
	}
}
