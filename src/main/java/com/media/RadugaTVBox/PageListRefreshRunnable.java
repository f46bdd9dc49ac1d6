package com.media.RadugaTVBox;

import android.os.Handler;

class PageListRefreshRunnable implements Runnable {
    private final Handler handler;
    final VODPageListView view;

    PageListRefreshRunnable(VODPageListView pageListView, Handler handler) {
        this.view = pageListView;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.handler.post(new FocusRequester(this));
    }
}
