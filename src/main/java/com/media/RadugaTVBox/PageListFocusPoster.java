package com.media.RadugaTVBox;

import android.os.Handler;

class PageListFocusPoster implements Runnable {
    private final Handler handler;
    final VODPageListView view;

    PageListFocusPoster(VODPageListView pageListView, Handler handler) {
        this.view = pageListView;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.handler.post(new FocusRequester(this));
    }
}
