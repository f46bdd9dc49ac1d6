/*
 * Carries a chosen audio-track index to the player when run, applying it to a MediaPlayer through
 * AudioTrackHelper. Each instance holds either a MediaPlayer or a SimpleExoPlayer, and the other
 * reference stays null. The engine check uses the activity's state at run time, not at
 * construction. So if ExoPlayer became active in between, an instance holding only a MediaPlayer
 * applies nothing.
 */
package com.media.RadugaTVBox;

import android.media.MediaPlayer;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.media.RadugaTVBox.utils.AudioTrackHelper;

class AudioTrackApplyRunnable implements Runnable {
    final ChannelsActivity activity;
    private int index;
    private MediaPlayer player;
    private SimpleExoPlayer exoPlayer;

    AudioTrackApplyRunnable(ChannelsActivity activity, MediaPlayer player, int index) {
        this.activity = activity;
        this.player = player;
        this.index = index;
        this.exoPlayer = null;
    }

    AudioTrackApplyRunnable(ChannelsActivity activity, SimpleExoPlayer exoPlayer, int index) {
        this.activity = activity;
        this.player = null;
        this.index = index;
        this.exoPlayer = exoPlayer;
    }

    public void run() {
        if (ChannelsActivity.isExoPlayerActive(this.activity)) {
            if (this.exoPlayer != null) {
            }
        } else {
            if (this.player != null) {
                AudioTrackHelper.getInstance().applyTrackIndex(this.player, this.index);
            }
        }
    }
}
