/*
 * Requests focus for the view field of the given VodGroupsScrollToFirstTask, read at run time.
 */
package com.media.RadugaTVBox;

class GroupsFocusRunnable implements Runnable {
    private final VodGroupsScrollToFirstTask host;

    GroupsFocusRunnable(VodGroupsScrollToFirstTask groupsRefreshRunnable) {
        this.host = groupsRefreshRunnable;
    }

    @Override
    public void run() {
        this.host.view.requestFocus();
    }
}
