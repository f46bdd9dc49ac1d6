package com.media.RadugaTVBox;

class VideoListFocusRunnable implements Runnable {
    final ChannelSyncRunnable owner;

    VideoListFocusRunnable(ChannelSyncRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VideoFileDialog.getListView(owner.owner).requestFocus();
    }
}
