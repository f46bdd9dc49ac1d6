/*
 * A Handler callback for playback messages that handles only what 1. That message carries a
 * MediaPlayer, which starts playback if the activity still has a start pending. Other codes return
 * false, so the Handler's own handleMessage sees them.
 */
package com.media.RadugaTVBox;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

class PlaybackMessageCallback implements Handler.Callback {
    final ChannelsActivity activity;

    PlaybackMessageCallback(ChannelsActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled;
        switch (msg.what) {
            case 1:
                MediaPlayer mediaPlayer = (MediaPlayer) msg.obj;
                if (mediaPlayer != null && ChannelsActivity.isPlaybackPending(this.activity)) {
                    // The pending flag is cleared before starting, so a repeated message starts
                    // playback at most once.
                    ChannelsActivity.setPlaybackPending(this.activity, false);
                    ChannelsActivity.startPlayback(this.activity, mediaPlayer);
                }
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
