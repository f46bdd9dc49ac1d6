package com.media.RadugaTVBox;

import android.media.MediaPlayer;
import android.os.Handler;

class DelayedAudioTrackApplier implements Runnable {
    private final ChannelsActivity activity;
    private final MediaPlayer player;
    private final int position;

    DelayedAudioTrackApplier(ChannelsActivity mainActivity, MediaPlayer mediaPlayer, int i) {
        this.activity = mainActivity;
        this.player = mediaPlayer;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        new Handler().postDelayed(new AudioTrackApplyRunnable(this.activity, this.player, this.position), 400L);
    }
}
