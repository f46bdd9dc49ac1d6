/*
 * Submits the number typed in the channel-number dialog when Enter is released. Only the ACTION_UP
 * of an Enter press that was not canceled counts. The key-down and canceled presses return false
 * and reach the view's normal handling, so one press submits exactly once.
 */
package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.view.View;

class ChannelNumberEnterKeyListener implements View.OnKeyListener
{
    final ChannelNumberDialog controller;

    ChannelNumberEnterKeyListener(ChannelNumberDialog controller)
    {
        this.controller = controller;
    }
    
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent)
    {
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP) && !keyEvent.isCanceled())
        {
            long channelNumber = this.controller.getChannelNumber();
            this.controller.onChannelNumber(channelNumber);
            return true;
        }
        return false;
    }
}
