package com.media.RadugaTVBox;

import android.os.Handler;

class ActivityPoster implements Runnable {
    final ChannelsActivity activity;
    final Handler handler;

    ActivityPoster(ChannelsActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void run() {
        this.handler.post(new ChannelCheckTask(this));
    }
}
