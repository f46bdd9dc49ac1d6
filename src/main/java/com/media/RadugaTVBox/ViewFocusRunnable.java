/*
 * Gives input focus to the focusView field of its EpgScrollToLastTask, reading that field at the
 * moment run is called.
 */
package com.media.RadugaTVBox;

class ViewFocusRunnable implements Runnable {
    final EpgScrollToLastTask holder;

    ViewFocusRunnable(EpgScrollToLastTask epgScrollToLastTask) {
        this.holder = epgScrollToLastTask;
    }

    @Override
    public void run() {
        holder.focusView.requestFocus();
    }
}
