/*
 * run() only posts a ViewFocusRunnable built on this task to the handler. That work then happens
 * on the handler's thread, not on the caller's.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class EpgScrollToLastTask implements Runnable {
    final EPGListView focusView;
    final Handler handler;

    EpgScrollToLastTask(EPGListView ePGListView, Handler handler) {
        this.focusView = ePGListView;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.post(new ViewFocusRunnable(this));
    }
}
