/*
 * Handler callback that, on message code 1, clears the loading state, schedules the number-hiding
 * runnable, copies the pending value into the current value, resets the selection time and pending
 * index to zero, and calls openTypedChannel.
 */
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
                ChannelsActivity.setLoadingState(this.activity, false);
                if (ChannelsActivity.getHideNumberRunnable(this.activity) != null) {
                    // The hide runnable runs 1000 ms later, and only if the activity has one set.
                    ChannelsActivity.getHandler(this.activity).postDelayed(ChannelsActivity.getHideNumberRunnable(this.activity), 1000L);
                }
                // The pending value is committed and the entry state zeroed before
                // openTypedChannel, so that call works from the committed value.
                ChannelsActivity.setCurrentValue(this.activity, ChannelsActivity.getPendingValue(this.activity));
                ChannelsActivity.setLastSelectionTime(this.activity, 0L);
                ChannelsActivity.setPendingIndex(this.activity, 0);
                ChannelsActivity.openTypedChannel(this.activity);
                return true;
            default:
                // Any other code returns false, which lets the Handler's own handleMessage run.
                return handled;
        }
    }
}
