/*
 * Audio track dialog for a MediaPlayer that, when a track is chosen, closes its dialog a little
 * later and restarts playback on the chosen track.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.media.MediaPlayer;

import com.media.RadugaTVBox.service.DialogButtonHolder;

import java.util.Timer;

class TrackSwitchDialog extends AudioTrackDialog
{
    final ChannelsActivity activity;

    TrackSwitchDialog(ChannelsActivity activity, Context context, MediaPlayer player, int currentTrack, DialogButtonHolder holder)
    {
        super(context, player, currentTrack, holder);
        this.activity = activity;
    }

    @Override
    public void onTrackSelected(DialogButtonHolder dialogHolder, int selectedTrack)
    {
        // Dismissal happens 200 ms later on a Timer thread through DismissTimerTask, which is also
        // handed the timer.
        if (dialogHolder != null)
        {
            Timer timer = new Timer();
            timer.schedule(new DismissTimerTask(this, dialogHolder, timer), 200L);
        }
        // A track of -1 leaves playback untouched. Any exception from the restart or refresh is
        // shown through the activity as an error message.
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
