/*
 * Forwards a click to the activity's audio-track chooser, which picks the ExoPlayer or MediaPlayer
 * dialog.
 */
package com.media.RadugaTVBox;

import android.view.View;

class AudioButtonListener implements View.OnClickListener
{
    final ChannelsActivity activity;

    AudioButtonListener(ChannelsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        activity.showAudioTrackDialog();
    }
}
