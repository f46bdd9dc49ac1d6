/*
 * Runnable that schedules an AudioTrackApplyRunnable for the given player and track index to run
 * 400 ms later.
 */
package com.media.RadugaTVBox;

import android.media.MediaPlayer;
import android.os.Handler;

class DelayedAudioTrackApplier implements Runnable {
    private final ChannelsActivity activity;
    private final MediaPlayer player;
    private final int trackIndex;

    DelayedAudioTrackApplier(ChannelsActivity activity, MediaPlayer player, int trackIndex) {
        this.activity = activity;
        this.player = player;
        this.trackIndex = trackIndex;
    }

    @Override
    public void run() {
        // new Handler() binds to the calling thread's Looper, so run() must execute on a thread
        // that has one.
        new Handler().postDelayed(new AudioTrackApplyRunnable(this.activity, this.player, this.trackIndex), 400L);
    }
}
