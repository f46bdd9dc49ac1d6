package com.media.RadugaTVBox;

import android.os.Handler;

class ChannelsActivityRefresher implements Runnable {
    final ChannelsActivity activity;
    final Handler handler;

    ChannelsActivityRefresher(ChannelsActivity channelsActivity, Handler handlerInstance) {
        activity = channelsActivity;
        handler = handlerInstance;
    }

    @Override
    public void run() {
        handler.post(new GroupFocusRunnable(this));
    }
}
