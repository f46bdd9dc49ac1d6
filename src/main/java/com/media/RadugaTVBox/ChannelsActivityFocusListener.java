/*
 * A focus-change listener that stores a ChannelsActivity but does nothing at all when focus
 * changes.
 */
package com.media.RadugaTVBox;

import android.view.View;

class ChannelsActivityFocusListener implements View.OnFocusChangeListener {
    private final ChannelsActivity activity;

    ChannelsActivityFocusListener(ChannelsActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }
}
