/*
 * Runnable that moves work to the given Handler's thread: running it only posts a
 * VideoListFocusRunnable wrapping this object, which then focuses the owner dialog's list view.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class VideoListFocusPoster implements Runnable
{
    final VideoFileDialog owner;
    final Handler handler;

    VideoListFocusPoster(VideoFileDialog owner, Handler handler)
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
