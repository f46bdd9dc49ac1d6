package com.media.RadugaTVBox;

import android.os.Handler;

class FeedRefreshRunnable implements Runnable
{
    final ArchiveDialog owner;
    final Handler handler;

    FeedRefreshRunnable(ArchiveDialog owner, Handler handler)
    {
        this.owner = owner;
        this.handler = handler;
    }
    
    @Override
    public void run()
    {
        handler.post(new TaskResultRunnable(this));
    }
}
