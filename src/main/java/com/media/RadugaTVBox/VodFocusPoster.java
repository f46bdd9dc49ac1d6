/*
 * Runnable that, when run, posts a VodFocusRunnable to the given Handler, so the ChannelsActivity
 * focus view gets focus on that Handler's thread.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class VodFocusPoster implements Runnable {
    final ChannelsActivity activity;
    final Handler handler;

    VodFocusPoster(ChannelsActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new VodFocusRunnable(this));
    }
}
