/*
 * Requests focus on the activity's focus view, reaching the activity through the RadioFocusPoster.
 */
package com.media.RadugaTVBox;

class RadioFocusRunnable implements Runnable {
    final RadioFocusPoster holder;

    RadioFocusRunnable(RadioFocusPoster holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ChannelsActivity.getFocusView(holder.activity).requestFocus();
    }
}
