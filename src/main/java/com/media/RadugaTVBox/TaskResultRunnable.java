package com.media.RadugaTVBox;

class TaskResultRunnable implements Runnable {
    final FeedRefreshRunnable owner;

    TaskResultRunnable(FeedRefreshRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ArchiveDialog.getProgramsList(owner.owner).requestFocus();
    }
}
