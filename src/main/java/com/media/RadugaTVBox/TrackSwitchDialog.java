package com.media.RadugaTVBox;

import android.content.Context;
import android.media.MediaPlayer;

import com.media.RadugaTVBox.service.DialogButtonHolder;

import java.util.Timer;

class TrackSwitchDialog extends AudioTrackDialog
{
    final ChannelsActivity activity;

    TrackSwitchDialog(ChannelsActivity activity, Context context, MediaPlayer player, int trackCount, DialogButtonHolder holder)
    {
        super(context, player, trackCount, holder);
        this.activity = activity;
    }

    @Override
    public void onTrackSelected(DialogButtonHolder trackInfo, int selectedTrack)
    {
        if (trackInfo != null)
        {
            Timer timer = new Timer();
            timer.schedule(new DismissTimerTask(this, trackInfo, timer), 200L);
        }
        if (selectedTrack != -1)
            try
            {
                ChannelsActivity.restartPlayback(activity, ChannelsActivity.getPlayer(activity), 0, selectedTrack);
                ChannelsActivity.refreshPlayer(activity, ChannelsActivity.getPlayer(activity));
            }
            catch (Exception e)
            {
                ChannelsActivity.showErrorMessage(activity, e.getMessage());
            }
    }
}
