package com.media.RadugaTVBox;

/**
 * Requests focus on the group spinner, if present.
 */
class GroupFocusRunnable implements Runnable {
	final GroupFocusPoster holder;

	GroupFocusRunnable(GroupFocusPoster holder) {
		this.holder = holder;

	}

	@Override
	public void run() {
		if(ChannelsActivity.getGroupSpinner(holder.activity) != null) {
			ChannelsActivity.getGroupSpinner(holder.activity).requestFocus();
		}
		
	}
}
