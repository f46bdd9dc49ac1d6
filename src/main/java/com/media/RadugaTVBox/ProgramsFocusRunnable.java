/*
 * Requests focus on the archive dialog's programs list. The list is found through the poster, then
 * its DayKeyListener, then that listener's archiveDialog.
 */
package com.media.RadugaTVBox;

class ProgramsFocusRunnable implements Runnable
{
    final ProgramsFocusPoster owner;

    ProgramsFocusRunnable(ProgramsFocusPoster owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        ArchiveDialog.getProgramsList(owner.owner.archiveDialog).requestFocus();
    }
}
