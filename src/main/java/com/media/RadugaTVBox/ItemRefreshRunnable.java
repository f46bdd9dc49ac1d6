package com.media.RadugaTVBox;

class ItemRefreshRunnable implements Runnable {
    final VideoListFocusPoster owner;

    ItemRefreshRunnable(VideoListFocusPoster owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VideoFileDialog.getListView(owner.owner).requestFocus();
    }
}
