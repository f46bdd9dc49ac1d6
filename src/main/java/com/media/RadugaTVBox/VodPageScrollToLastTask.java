/*
 * Runnable that keeps a VODPageListView and a Handler and, when run, posts a FocusRequester
 * holding this task to the Handler's thread.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class VodPageScrollToLastTask implements Runnable {
    private final Handler handler;
    final VODPageListView view;

    VodPageScrollToLastTask(VODPageListView pageListView, Handler handler) {
        this.view = pageListView;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.post(new FocusRequester(this));
    }
}
