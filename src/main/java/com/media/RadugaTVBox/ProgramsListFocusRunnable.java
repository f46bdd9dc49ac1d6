/*
 * Requests focus on the programs list of the ArchiveDialog held by the owning
 * ArchiveProgramsFocusTask.
 */
package com.media.RadugaTVBox;

class ProgramsListFocusRunnable implements Runnable {
    final ArchiveProgramsFocusTask owner;

    ProgramsListFocusRunnable(ArchiveProgramsFocusTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ArchiveDialog.getProgramsList(owner.owner).requestFocus();
    }
}
