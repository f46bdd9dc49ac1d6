/*
 * Runnable that keeps a VODPageListView and a Handler and, when run, posts a FocusRequestRunnable
 * holding this task to the Handler's thread.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class VodPageScrollToFirstTask implements Runnable {
    final VODPageListView listView;
    final Handler handler;

    VodPageScrollToFirstTask(VODPageListView listView, Handler handler) {
        this.listView = listView;
        this.handler = handler;
    }

    public void run() {

        this.handler.post(new FocusRequestRunnable(this));
    }
}
