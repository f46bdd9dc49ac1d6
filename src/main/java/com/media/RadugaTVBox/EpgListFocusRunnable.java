/*
 * Gives input focus to the EPGListView of the EpgScrollToFirstTask that posts it.
 */
package com.media.RadugaTVBox;

class EpgListFocusRunnable implements Runnable {
    final EpgScrollToFirstTask target;

    EpgListFocusRunnable(EpgScrollToFirstTask task) {
        target = task;
    }

    @Override
    public void run() {
        target.view.requestFocus();
    }
}
