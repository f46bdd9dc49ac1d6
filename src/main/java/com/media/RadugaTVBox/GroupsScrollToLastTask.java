/*
 * When run, posts a RequestFocusRunnable to the stored Handler, which moves the work onto the
 * handler's thread; the runnable reads the list view through this task.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class GroupsScrollToLastTask implements Runnable {
    final GroupsListView view;
    final Handler handler;

    GroupsScrollToLastTask(GroupsListView groupsListView, Handler handler) {
        this.view = groupsListView;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.post(new RequestFocusRunnable(this));
    }
}
