package com.media.RadugaTVBox;

import android.os.Handler;

class GroupsRefreshRunnable implements Runnable {
    final VODGroupsListView view;
    final Handler handler;

    GroupsRefreshRunnable(VODGroupsListView groupsListView, Handler handler) {
        this.view = groupsListView;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.handler.post(new GroupsFocusRunnable(this));
    }
}
