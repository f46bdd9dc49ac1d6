package com.media.RadugaTVBox;

class ItemRefreshRunnable implements Runnable {
    final ChannelSyncRunnable owner;

    ItemRefreshRunnable(ChannelSyncRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VideoFileDialog.getListView(owner.owner).requestFocus();
    }
}
