/*
 * Requests focus for the groupsView field of the VodGroupsScrollToLastTask it wraps.
 */
package com.media.RadugaTVBox;

class PanelFocusRunnable implements Runnable {
    final VodGroupsScrollToLastTask poster;

    PanelFocusRunnable(VodGroupsScrollToLastTask poster) {
        this.poster = poster;
    }

    @Override
    public void run() {
        this.poster.groupsView.requestFocus();
    }
}
