package com.media.RadugaTVBox;

class FocusRunnable implements Runnable {
	final PlaybackLoaderRefresher host;
	FocusRunnable(PlaybackLoaderRefresher host) {
		this.host = host;
	}
	public void run() {
		GroupSelectDialog.getGroupList(host.loader).requestFocus();
	}
}
