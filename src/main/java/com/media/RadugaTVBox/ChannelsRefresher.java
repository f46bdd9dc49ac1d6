package com.media.RadugaTVBox;

class ChannelsRefresher implements Runnable {
    final ChannelsUpdater holder;

    ChannelsRefresher(ChannelsUpdater holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ChannelsActivity.getFocusView(holder.activity).requestFocus();
    }
}
