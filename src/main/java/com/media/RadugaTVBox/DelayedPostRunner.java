package com.media.RadugaTVBox;

import android.os.Handler;

/**
 * Posts a FocusRequestRunnable3 to the given handler.
 */
class DelayedPostRunner implements Runnable {
	final ChannelsActivity activity;
	final Handler handler;

	DelayedPostRunner(ChannelsActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;

	}

	@Override
	public void run() {
		handler.post(new FocusRequestRunnable3(this));
	}
}
