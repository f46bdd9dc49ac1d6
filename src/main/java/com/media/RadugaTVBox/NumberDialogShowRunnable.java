/*
 * run() only calls show(), so the dialog must already be built; posting this runnable defers the
 * show to a later turn of the handler's thread.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;

/**
 * Shows an AlertDialog on the UI thread.
 */
class NumberDialogShowRunnable implements Runnable {
	final ChannelsActivity activity; 
	final AlertDialog dialog;
	NumberDialogShowRunnable(ChannelsActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
		
	}
	@Override
	public void run() {
		dialog.show();
	}
}
