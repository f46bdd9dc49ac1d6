package com.media.RadugaTVBox;

import android.os.Handler;

class ChannelSyncRunnable implements Runnable
{
    final VideoFileDialog owner;
    final Handler handler;

    ChannelSyncRunnable(VideoFileDialog owner, Handler handler)
    {
        this.owner = owner;
        this.handler = handler;
    }
    
    @Override
    public void run()
    {
        handler.post(new VideoListFocusRunnable(this));
    }
}
