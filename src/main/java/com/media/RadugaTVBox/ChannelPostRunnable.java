/*
 * When run, it queues a ChannelsFocusRunnable built around itself on the stored handler, so that
 * work runs later on the handler's thread.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class ChannelPostRunnable implements Runnable
{
    final ChannelsActivity activity;
    final Handler handler;

    ChannelPostRunnable(ChannelsActivity activity, Handler handler)
    {
        this.activity = activity;
        this.handler = handler;
    }
    
    @Override
    public void run()
    {
        handler.post(new ChannelsFocusRunnable(this));
    }
}
