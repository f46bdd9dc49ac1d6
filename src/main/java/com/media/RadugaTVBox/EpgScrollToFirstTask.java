/*
 * run() only posts an EpgListFocusRunnable to the handler. The task can therefore start from any
 * thread, and the list gains focus on the handler's thread.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class EpgScrollToFirstTask implements Runnable {
    final EPGListView view;
    final Handler handler;

    EpgScrollToFirstTask(EPGListView ePGListView, Handler handler) {
        this.view = ePGListView;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.post(new EpgListFocusRunnable(this));
    }
}
