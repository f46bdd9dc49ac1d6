/*
 * One-shot TimerTask that dismisses the holder's dialog, if it has one, and then cancels its own
 * Timer.
 */
package com.media.RadugaTVBox;

import com.media.RadugaTVBox.service.DialogButtonHolder;

import java.util.Timer;
import java.util.TimerTask;

class LiveAudioTrackDismissTask extends TimerTask {

	final LiveAudioTrackDialog owner;
	final DialogButtonHolder dialogHolder;
	final Timer timer;

	LiveAudioTrackDismissTask(LiveAudioTrackDialog owner, DialogButtonHolder dialogHolder, Timer timer) {
		this.owner = owner;
		this.dialogHolder = dialogHolder;
		this.timer = timer;
	}

	@Override
	public void run() {

		if (dialogHolder.getDialog() != null)
			dialogHolder.getDialog().dismiss();
		// This runs even when there was no dialog, so the timer is released on every path.
		timer.cancel();
	}

}
