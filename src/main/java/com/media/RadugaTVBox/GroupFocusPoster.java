/*
 * Runnable that only posts a GroupFocusRunnable built on itself to the given handler. This moves
 * the focus work onto the handler's thread, whatever thread runs it.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class GroupFocusPoster implements Runnable {
    final ChannelsActivity activity;
    final Handler handler;

    GroupFocusPoster(ChannelsActivity channelsActivity, Handler handlerInstance) {
        activity = channelsActivity;
        handler = handlerInstance;
    }

    @Override
    public void run() {
        handler.post(new GroupFocusRunnable(this));
    }
}
