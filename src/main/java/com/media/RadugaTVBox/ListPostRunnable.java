/*
 * When run, posts a ChannelFocusRunnable built from this object to the handler, so that work
 * happens on a later pass of the handler's message queue.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class ListPostRunnable implements Runnable {
    final ChannelsActivity activity;
    private final Handler handler;

    ListPostRunnable(ChannelsActivity mainActivity, Handler handler) {
        this.activity = mainActivity;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.post(new ChannelFocusRunnable(this));
    }
}
