package com.media.RadugaTVBox;

import android.os.Handler;

class VodGroupsFocusPoster implements Runnable {
    final VODGroupsListView groupsView;
    final Handler handler;

    VodGroupsFocusPoster(VODGroupsListView groupsView, Handler handler) {
        this.groupsView = groupsView;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new PanelFocusRunnable(this));
    }
}
