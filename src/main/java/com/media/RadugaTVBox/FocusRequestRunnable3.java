package com.media.RadugaTVBox;

class FocusRequestRunnable3 implements Runnable {
    final DelayedPostRunner owner;

    FocusRequestRunnable3(DelayedPostRunner owner) {
        this.owner = owner;
    }

    public void run() {

        ChannelsActivity.getFocusView(this.owner.activity).requestFocus();
    }
}
