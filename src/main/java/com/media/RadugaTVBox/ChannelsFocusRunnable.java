/*
 * Requests focus for the channels list of the activity that the ChannelPostRunnable holds, looked
 * up at run time.
 */
package com.media.RadugaTVBox;

class ChannelsFocusRunnable implements Runnable {
    private final ChannelPostRunnable holder;

    ChannelsFocusRunnable(ChannelPostRunnable mainActivity) {
        this.holder = mainActivity;
    }

    @Override
    public void run() {
        ChannelsActivity.getChannelsListView(this.holder.activity).requestFocus();
    }
}
