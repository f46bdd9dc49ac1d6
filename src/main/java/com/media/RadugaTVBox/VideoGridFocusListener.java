/*
 * Focus-change listener built for one ChannelsActivity, which it keeps in a final field as the
 * only state it holds.
 */
package com.media.RadugaTVBox;

import android.view.View;

class VideoGridFocusListener implements android.view.View.OnFocusChangeListener
{
    final ChannelsActivity activity;

    VideoGridFocusListener(ChannelsActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
    }
}
