package com.media.RadugaTVBox;

import android.app.AlertDialog;

/**
 * Shows an AlertDialog on the UI thread.
 */
class DialogShowRunnable2 implements Runnable {
	final ChannelsActivity activity; 
	final AlertDialog dialog;
	DialogShowRunnable2(ChannelsActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
		
	}
	@Override
	public void run() {
		dialog.show();
	}
}
