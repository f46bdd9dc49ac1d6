package com.media.RadugaTVBox;

class ChannelCheckTask implements Runnable {
    final ActivityPoster holder;

    ChannelCheckTask(ActivityPoster holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ChannelsActivity.getFocusView(holder.activity).requestFocus();
    }
}
