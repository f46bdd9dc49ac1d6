/*
 * When run, it schedules an AudioTrackApplyRunnable for the stored player and track position 400
 * ms later, on a Handler tied to the calling thread's Looper, so that thread must have one.
 */
package com.media.RadugaTVBox;

import android.media.MediaPlayer;
import android.os.Handler;

class DelayedPlayerRunnable implements Runnable
{
    final ChannelsActivity activity;
    final MediaPlayer player;
    final int position;

    DelayedPlayerRunnable(ChannelsActivity activity, MediaPlayer player, int position)
    {
        this.activity = activity;
        this.player = player;
        this.position = position;
    }
    
    @Override
    public void run()
    {
        new Handler().postDelayed(new AudioTrackApplyRunnable(activity, player, position), 400L);
    }
}
