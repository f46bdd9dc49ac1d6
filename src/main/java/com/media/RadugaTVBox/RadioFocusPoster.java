/*
 * When run, posts a RadioFocusRunnable to the stored Handler, so the focus request happens on that
 * handler's thread.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class RadioFocusPoster implements Runnable {
    final ChannelsActivity activity;
    final Handler handler;

    RadioFocusPoster(ChannelsActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void run() {
        this.handler.post(new RadioFocusRunnable(this));
    }
}
