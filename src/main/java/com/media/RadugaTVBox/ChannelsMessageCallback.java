package com.media.RadugaTVBox;

import android.os.Handler;
import android.os.Message;

class ChannelsMessageCallback implements Handler.Callback {
    final ChannelsActivity activity;

    ChannelsMessageCallback(ChannelsActivity channelsActivity) {
        this.activity = channelsActivity;
    }

    @Override
    public boolean handleMessage(Message message) {
        boolean handled = false;
        switch (message.what) {
            case 1:
                ChannelsActivity.setPending(this.activity, false);
                if (ChannelsActivity.getRefreshRunnable(this.activity) != null) {
                    ChannelsActivity.getHandler(this.activity).postDelayed(ChannelsActivity.getRefreshRunnable(this.activity), 1000L);
                }
                ChannelsActivity.setCurrentValue(this.activity, ChannelsActivity.getPendingValue(this.activity));
                ChannelsActivity.setTimestamp(this.activity, 0L);
                ChannelsActivity.setCounter(this.activity, 0);
                ChannelsActivity.updateView(this.activity);
                return true;
            default:
                return handled;
        }
    }
}
