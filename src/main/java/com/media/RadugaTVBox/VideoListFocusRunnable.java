/*
 * Second step of VideoListFocusPoster, run on that poster's Handler thread: requests focus for the
 * list view of the poster's VideoFileDialog.
 */
package com.media.RadugaTVBox;

class VideoListFocusRunnable implements Runnable {
    final VideoListFocusPoster owner;

    VideoListFocusRunnable(VideoListFocusPoster owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VideoFileDialog.getListView(owner.owner).requestFocus();
    }
}
