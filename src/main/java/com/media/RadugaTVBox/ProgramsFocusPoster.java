/*
 * run() does not touch the view itself; the posted runnable reaches the archive dialog through
 * this poster's DayKeyListener owner.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

/**
 * Posts a ProgramsFocusRunnable to the given handler.
 */
class ProgramsFocusPoster implements Runnable {
	final DayKeyListener owner;
	final Handler handler;

	ProgramsFocusPoster(DayKeyListener owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;

	}

	@Override
	public void run() {
		handler.post(new ProgramsFocusRunnable(this));
	}
}
