package com.media.RadugaTVBox;

class TaskResultRunnable implements Runnable {
    final ArchiveProgramsFocusTask owner;

    TaskResultRunnable(ArchiveProgramsFocusTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ArchiveDialog.getProgramsList(owner.owner).requestFocus();
    }
}
