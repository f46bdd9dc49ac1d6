package com.media.RadugaTVBox;

class ChannelRefreshRunnable implements Runnable {
    final DismissDialogOnUiTask holder;

    ChannelRefreshRunnable(DismissDialogOnUiTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ChannelsActivity.setAspectMode(holder.owner.activity, holder.index, true);
    }
}
