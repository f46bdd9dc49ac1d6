/*
 * Click listener that switches the player engine only when the activity reports that control is
 * allowed; otherwise the click does nothing.
 */
package com.media.RadugaTVBox;

import android.view.View;

class ProtectedActionListener implements View.OnClickListener
{
    final ChannelsActivity activity;

    ProtectedActionListener(ChannelsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        if (activity.isControlAllowed())
            ChannelsActivity.switchPlayerEngine(activity);
    }
}
