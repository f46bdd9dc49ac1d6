package com.media.RadugaTVBox;

class SearchFocusRunnable2 implements Runnable
{
    final ServiceRefreshRunnable owner;

    SearchFocusRunnable2(ServiceRefreshRunnable owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        ArchiveDialog.getProgramsList(owner.owner.archiveDialog).requestFocus();
    }
}
