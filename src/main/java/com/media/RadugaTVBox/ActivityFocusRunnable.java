package com.media.RadugaTVBox;

/**
 * Requests focus on the ChannelsActivity focus view.
 */
class ActivityFocusRunnable implements Runnable {
	final ChannelsPostRunnable holder;

	ActivityFocusRunnable(ChannelsPostRunnable holder) {
		this.holder = holder;
		
	}

	@Override
	public void run() {
		ChannelsActivity.getFocusView(holder.activity).requestFocus();
	}
}
