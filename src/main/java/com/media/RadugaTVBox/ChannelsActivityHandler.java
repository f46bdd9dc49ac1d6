/*
 * Handler that reaches its ChannelsActivity through WeakHandler.get() and drops every message once
 * that returns null or the message itself is null.
 */
package com.media.RadugaTVBox;

import android.os.Message;

import com.media.RadugaTVBox.utils.WeakHandler;

class ChannelsActivityHandler extends WeakHandler<ChannelsActivity> {
    public ChannelsActivityHandler(ChannelsActivity channelsActivity) {
        super(channelsActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        ChannelsActivity activity = get();
        if (activity != null && msg != null) {
            // Code 1 refreshes the view. Code 2 sets the TV-mode flag from arg1 == 1 and refreshes
            // only when AppUtils.unusedFlag is true. Other codes are ignored.
            switch (msg.what) {
                case 1:
                    ChannelsActivity.refreshView(activity);
                    return;
                case 2:
                    ChannelsActivity.setTvModeFlag(activity, msg.arg1 == 1);
                    if (!AppUtils.unusedFlag) {
                        return;
                    }
                    ChannelsActivity.refreshView(activity);
                    return;
                default:
                    return;
            }
        }
    }
}
