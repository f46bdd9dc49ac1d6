/*
 * Focus-change listener holding a ChannelsActivity; gaining or losing focus runs no code in this
 * handler.
 */
package com.media.RadugaTVBox;

import android.view.View;

class ChannelsFocusListener implements View.OnFocusChangeListener {
    final ChannelsActivity activity;

    ChannelsFocusListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
    }
}
