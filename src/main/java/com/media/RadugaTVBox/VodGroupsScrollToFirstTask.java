/*
 * Runnable pairing a VODGroupsListView with a Handler; running it only posts a
 * GroupsFocusRunnable, built with this task, to the Handler's thread.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class VodGroupsScrollToFirstTask implements Runnable {
    final VODGroupsListView view;
    final Handler handler;

    VodGroupsScrollToFirstTask(VODGroupsListView groupsListView, Handler handler) {
        this.view = groupsListView;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.post(new GroupsFocusRunnable(this));
    }
}
