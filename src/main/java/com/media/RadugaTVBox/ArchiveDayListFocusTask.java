/*
 * Posts a DayListFocusRunnable, built with this task as its holder, to the given handler, so the
 * day-list focus step runs on that handler's thread.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class ArchiveDayListFocusTask implements Runnable {
    private final Handler handler;
    final ProgramKeyListener owner;

    ArchiveDayListFocusTask(ProgramKeyListener programKeyListener, Handler handler) {
        this.owner = programKeyListener;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.post(new DayListFocusRunnable(this));
    }
}
