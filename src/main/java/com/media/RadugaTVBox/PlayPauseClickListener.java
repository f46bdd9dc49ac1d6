package com.media.RadugaTVBox;

import android.view.View;

/**
 * Click listener on the play/pause button.
 * Toggles between paused and playing state.
 * When resuming (paused): starts playback, creates a new ProgressUpdateTask
 * and posts it with a 10ms delay.
 * When pausing: stops progress updates.
 * Always toggles the pause state via ChannelsActivity.setPaused().
 */
class PlayPauseClickListener implements android.view.View.OnClickListener {
	final ChannelsActivity activity;

	PlayPauseClickListener(ChannelsActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View view) {
		boolean unusedFlag = AppUtils.unusedFlag;
		if (ChannelsActivity.isPaused()) {
			activity.start();
			ChannelsActivity.setProgressTask(activity, new ProgressUpdateTask(activity));
			ChannelsActivity.getProgressHandler(activity)
					.postDelayed(
							ChannelsActivity.getProgressTask(activity),
							10);
			if(unusedFlag) {
				activity.pause();
				ChannelsActivity.getProgressTask(activity).stopUpdates();
			}
		} else {
			activity.pause();
			ChannelsActivity.getProgressTask(activity).stopUpdates();
		}
		ChannelsActivity.setPaused(!ChannelsActivity.isPaused());
	}

}
