/*
 * Runnable pairing a VODGroupsListView with a Handler; running it only posts a PanelFocusRunnable,
 * given this task, so that work runs on the Handler's thread.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class VodGroupsScrollToLastTask implements Runnable {
    final VODGroupsListView groupsView;
    final Handler handler;

    VodGroupsScrollToLastTask(VODGroupsListView groupsView, Handler handler) {
        this.groupsView = groupsView;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new PanelFocusRunnable(this));
    }
}
