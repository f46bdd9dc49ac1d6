/*
 * Turns D-pad left and right presses on a view into ChannelsActivity.moveFocus calls, passing
 * false for left and true for right.
 */
package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.view.View;

class ChannelsKeyListener implements View.OnKeyListener {
    final ChannelsActivity activity;

    ChannelsKeyListener(ChannelsActivity channelsActivity) {
        this.activity = channelsActivity;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only key-down events act, so each press moves focus once; the matching key-up takes the
        // else branch and returns false, leaving it to other handlers.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (i) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    ChannelsActivity.moveFocus(this.activity, false);
                    if (!AppUtils.unusedFlag) {
                        return true;
                    }
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    ChannelsActivity.moveFocus(this.activity, true);
                    return true;
                // Other key codes return false so the view's default key handling still runs.
                default:
                    return false;
            }
        } else {
            return false;
        }
    }
}
