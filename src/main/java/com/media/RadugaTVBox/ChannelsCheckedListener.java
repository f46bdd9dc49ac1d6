/*
 * Checked-state listener bound to a ChannelsActivity; its callback ignores every checked change,
 * so toggling the attached button runs no code here.
 */
package com.media.RadugaTVBox;

import android.widget.CompoundButton;

class ChannelsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ChannelsActivity activity;

    ChannelsCheckedListener(ChannelsActivity channelsActivity) {
        this.activity = channelsActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    }
}
