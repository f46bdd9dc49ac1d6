/*
 * On focus gain it prepares the panel, clears the switcher's in and out animations so the panel
 * change is immediate, and shows the focused panel. On focus loss it calls onPanelFocusLost.
 */
package com.media.RadugaTVBox;

import android.view.View;

class ChannelsFocusAnimationListener implements View.OnFocusChangeListener {
    final ChannelsActivity activity;

    ChannelsFocusAnimationListener(ChannelsActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ChannelsActivity.preparePanelFocus(this.activity);
            ChannelsActivity.getPanelSwitcher(this.activity).setInAnimation(null);
            ChannelsActivity.getPanelSwitcher(this.activity).setOutAnimation(null);
            ChannelsActivity.showFocusedPanel(this.activity);
            // When AppUtils.unusedFlag is true, a focus gain also falls through to
            // onPanelFocusLost.
            if (!AppUtils.unusedFlag) {
                return;
            }
        }
        ChannelsActivity.onPanelFocusLost(this.activity);
    }
}
