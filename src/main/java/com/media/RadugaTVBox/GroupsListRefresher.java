package com.media.RadugaTVBox;

import android.os.Handler;

class GroupsListRefresher implements Runnable {
    final GroupsListView view;

    final Handler handler;

    GroupsListRefresher(GroupsListView groupsListView, Handler handler) {
        this.view = groupsListView;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.handler.post(new FocusRequestRunnable4(this));
    }
}
