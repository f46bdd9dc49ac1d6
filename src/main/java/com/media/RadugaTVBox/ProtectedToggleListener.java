/*
 * Click listener that runs the activity's protected toggle only if isControlAllowed returns true,
 * and ignores the click otherwise.
 */
package com.media.RadugaTVBox;

import android.view.View;

class ProtectedToggleListener implements View.OnClickListener
{
    final ChannelsActivity activity;

    ProtectedToggleListener(ChannelsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        if (activity.isControlAllowed())
            ChannelsActivity.performProtectedToggle(activity);
    }
}
