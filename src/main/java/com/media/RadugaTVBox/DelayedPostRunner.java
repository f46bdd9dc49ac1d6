/*
 * When run, posts a new PanelRefocusRunnable to the stored handler. The refocus therefore runs in
 * a later pass of that handler's queue rather than inside this call.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

/**
 * Posts a PanelRefocusRunnable to the given handler.
 */
class DelayedPostRunner implements Runnable {
	final ChannelsActivity activity;
	/**
	 * The handler whose thread will execute the refocus.
	 */
	final Handler handler;

	DelayedPostRunner(ChannelsActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;

	}

	@Override
	public void run() {
		handler.post(new PanelRefocusRunnable(this));
	}
}
