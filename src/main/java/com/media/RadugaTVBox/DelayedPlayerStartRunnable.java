/*
 * Reads the activity's audio track index when run, not when built, then posts an
 * AudioTrackApplyRunnable for the player 400 ms later on a Handler for the current thread's
 * Looper.
 */
package com.media.RadugaTVBox;

import android.media.MediaPlayer;
import android.os.Handler;

class DelayedPlayerStartRunnable implements Runnable
{
    final ChannelsActivity activity;
    final MediaPlayer player;

    DelayedPlayerStartRunnable(ChannelsActivity activity, MediaPlayer player)
    {
        this.activity = activity;
        this.player = player;
    }
    
    @Override
    public void run()
    {
        new Handler().postDelayed(new AudioTrackApplyRunnable(activity, player, ChannelsActivity.getAudioTrackIndex(activity)), 400L);
    }
}
