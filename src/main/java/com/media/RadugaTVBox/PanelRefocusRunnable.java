/*
 * Gives focus back to the activity's focus view, reaching the activity through the owning
 * DelayedPostRunner.
 */
package com.media.RadugaTVBox;

class PanelRefocusRunnable implements Runnable {
    final DelayedPostRunner owner;

    PanelRefocusRunnable(DelayedPostRunner owner) {
        this.owner = owner;
    }

    public void run() {

        ChannelsActivity.getFocusView(this.owner.activity).requestFocus();
    }
}
