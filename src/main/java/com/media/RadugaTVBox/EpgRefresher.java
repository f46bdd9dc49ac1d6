package com.media.RadugaTVBox;

import android.os.Handler;

class EpgRefresher implements Runnable {
    final EPGListView view;
    final Handler handler;

    EpgRefresher(EPGListView ePGListView, Handler handler) {
        this.view = ePGListView;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.handler.post(new FocusRequestRunnable2(this));
    }
}
