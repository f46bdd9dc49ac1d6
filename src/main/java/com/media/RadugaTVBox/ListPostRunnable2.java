package com.media.RadugaTVBox;

import android.os.Handler;

class ListPostRunnable2 implements Runnable {
    final VODPageListView listView;
    final Handler handler;

    ListPostRunnable2(VODPageListView listView, Handler handler) {
        this.listView = listView;
        this.handler = handler;
    }

    public void run() {

        this.handler.post(new FocusRequestRunnable(this));
    }
}
