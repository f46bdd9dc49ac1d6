/*
 * Click listener that asks its ChannelsActivity to change the video size, passing null as the view
 * argument.
 */
package com.media.RadugaTVBox;

import android.view.View;

class ChangeVideoSizeListener implements View.OnClickListener
{
    final ChannelsActivity activity;

    ChangeVideoSizeListener(ChannelsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        activity.changeVideoSize(null);
    }
}
