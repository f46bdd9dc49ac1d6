package com.media.RadugaTVBox;

import android.view.View;

class ActionClickListener implements View.OnClickListener
{
    final ChannelsActivity activity;

    ActionClickListener(ChannelsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        activity.handleActionClick();
    }
}
