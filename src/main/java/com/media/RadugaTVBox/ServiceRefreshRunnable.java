package com.media.RadugaTVBox;

import android.os.Handler;

/**
 * Posts a SearchFocusRunnable2 to the given handler.
 */
class ServiceRefreshRunnable implements Runnable {
	final DayKeyListener owner;
	final Handler handler;

	ServiceRefreshRunnable(DayKeyListener owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;

	}

	@Override
	public void run() {
		handler.post(new SearchFocusRunnable2(this));
	}
}
