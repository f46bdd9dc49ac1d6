/*
 * When run, posts a GroupsListFocusRunnable to the stored Handler; that runnable receives this
 * task and reads the list view and handler from it.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class GroupsScrollToFirstTask implements Runnable {
    final GroupsListView view;

    final Handler handler;

    GroupsScrollToFirstTask(GroupsListView groupsListView, Handler handler) {
        this.view = groupsListView;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.post(new GroupsListFocusRunnable(this));
    }
}
