/*
 * Posted by VodFocusPoster; on the Handler's thread it requests focus for the view that
 * ChannelsActivity.getFocusView returns.
 */
package com.media.RadugaTVBox;

class VodFocusRunnable implements Runnable {
    final VodFocusPoster holder;

    VodFocusRunnable(VodFocusPoster holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ChannelsActivity.getFocusView(holder.activity).requestFocus();
    }
}
