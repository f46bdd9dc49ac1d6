/*
 * Posts a ProgramsListFocusRunnable holding this task to the stored handler, so the
 * programmes-list focus step runs on that handler's thread.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class ArchiveProgramsFocusTask implements Runnable
{
    final ArchiveDialog owner;
    final Handler handler;

    ArchiveProgramsFocusTask(ArchiveDialog owner, Handler handler)
    {
        this.owner = owner;
        this.handler = handler;
    }
    
    @Override
    public void run()
    {
        handler.post(new ProgramsListFocusRunnable(this));
    }
}
