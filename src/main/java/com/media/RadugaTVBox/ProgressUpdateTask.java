/*
 * A self-rescheduling progress tick. Each run refreshes the position label and, unless stopUpdates
 * was called, reposts the activity's current progress task one second later, then updates the bar
 * and the duration label. A run returns early without reposting when there is no player, when
 * playerState or playMode is 6, or when progress is suspended, and that ends the cycle.
 */
package com.media.RadugaTVBox;

class ProgressUpdateTask implements Runnable {
	final ChannelsActivity activity;
	private boolean paused;

	public ProgressUpdateTask(ChannelsActivity activity) {
		this.activity = activity;
		
	}
	public void stopUpdates() {
		paused = true;
	}
	@Override
	public void run() {
		if (ChannelsActivity.getPlayer(activity) == null || (activity.playerState == 6) || activity.playMode == 6 || ChannelsActivity.isProgressSuspended(activity)) {
			return;
		}
		ChannelsActivity.setLastProgressUpdate(activity, System.currentTimeMillis());
		// In mode 3 the position is read from the player in milliseconds, while in mode 2 it is
		// counted up by one on each tick below.
		if ((activity.playMode == 3)) {
			activity.positionSeconds = activity.getCurrentPosition() / 1000;
		}
		ChannelsActivity.getPositionText(activity).setText(AppUtils.formatDuration(activity.positionSeconds));
		if (!paused) {
			if (activity.playMode == 2) {
				activity.positionSeconds++;
				ChannelsActivity.onLivePositionTick(activity);
			}
			// The repost happens before the duration check, so ticks continue even while the
			// duration is zero.
			ChannelsActivity.getProgressHandler(activity)
				.postDelayed(ChannelsActivity.getProgressTask(activity), 1000);
			activity.durationSeconds = ChannelsActivity.getDurationMs(activity, 
					ChannelsActivity.getPlayer(activity)) / 1000;
			if (activity.durationSeconds == 0) {
				return;
			}
			// Progress is in thousandths of the duration; for example, 30 s played of 120 s gives
			// 30 * 1000 / 120 = 250.
			int progress = activity.positionSeconds * 1000 / activity.durationSeconds;
			ChannelsActivity.getProgressBar(activity).setProgress(progress);
			ChannelsActivity.getDurationText(activity).setText(
					AppUtils.formatDuration(activity.durationSeconds));
			ChannelsActivity.onProgressUpdated(activity);
		}
	}

}
