/*
 * When run, posts a new ChannelListFocusRunnable built around this object to the stored handler,
 * so that step runs on the handler's thread, not the caller's.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class ChannelsListRunnable implements Runnable {
	final ChannelsListView listView;
	final Handler handler;
	
	ChannelsListRunnable(ChannelsListView listView, Handler handler) {
		this.listView = listView;
		this.handler = handler;
	}
	
	public void run() {
		handler.post(new ChannelListFocusRunnable(this));
	}

}
