/*
 * Handler callback that finishes a channel selection for ChannelsActivity when message 1 arrives,
 * working only through the activity's static accessors. It returns true for that code alone, so
 * any other message is left to the Handler's own handleMessage.
 */
package com.media.RadugaTVBox;

import android.os.Handler;
import android.os.Message;

class ChannelsActivityMessageCallback implements Handler.Callback {
    final ChannelsActivity activity;

    ChannelsActivityMessageCallback(ChannelsActivity channelsActivity) {
        activity = channelsActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = false;
        switch (msg.what) {
            // In order, this leaves the loading state and schedules the hide-number runnable 1000
            // ms later if one exists. It then re-applies the current selected position, zeroes the
            // last selection time and the pending index, and finally loads the EPG for that
            // selection.
            case 1:
                ChannelsActivity.setLoadingState(activity, false);
                if (ChannelsActivity.getHideNumberRunnable(activity) != null) {
                    ChannelsActivity.getHandler(activity).postDelayed(ChannelsActivity.getHideNumberRunnable(activity), 1000);
                }
                ChannelsActivity.setSelectedPosition(activity, ChannelsActivity.getSelectedPosition(activity));
                ChannelsActivity.setLastSelectionTime(activity, 0L);
                ChannelsActivity.setPendingIndex(activity, 0);
                ChannelsActivity.loadSelectedEpg(activity);
                handled = true;
                break;
        }
        return handled;
    }
}
