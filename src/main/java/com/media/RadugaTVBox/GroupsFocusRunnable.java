package com.media.RadugaTVBox;

class GroupsFocusRunnable implements Runnable {
    private final GroupsRefreshRunnable host;

    GroupsFocusRunnable(GroupsRefreshRunnable groupsRefreshRunnable) {
        this.host = groupsRefreshRunnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.host.view.requestFocus();
    }
}
