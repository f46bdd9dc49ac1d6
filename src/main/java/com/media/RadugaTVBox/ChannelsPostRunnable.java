/*
 * Runnable that posts an ActivityFocusRunnable, built around this object, to the stored Handler.
 * The focus step then runs on that handler's thread, whatever thread calls run.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class ChannelsPostRunnable implements Runnable {
    final ChannelsActivity activity;
    final Handler handler;

    ChannelsPostRunnable(ChannelsActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new ActivityFocusRunnable(this));
    }
}
