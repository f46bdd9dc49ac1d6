package com.media.RadugaTVBox;

import android.os.Handler;

class PlaybackLoaderRefresher implements Runnable {
    final GroupSelectDialog loader;
    final Handler handler;

    PlaybackLoaderRefresher(GroupSelectDialog groupSelectDialog, Handler handlerInstance) {
        loader = groupSelectDialog;
        handler = handlerInstance;
    }

    @Override
    public void run() {
        handler.post(new FocusRunnable(this));
    }
}
