package com.media.RadugaTVBox;

import android.os.Handler;

class ChannelsUpdater implements Runnable {
    final ChannelsActivity activity;
    final Handler handler;

    ChannelsUpdater(ChannelsActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new ChannelsRefresher(this));
    }
}
