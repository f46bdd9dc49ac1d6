/*
 * Callback that, on message 1, resets the list view's last event time and passes the selected
 * Channel to the owning activity. For that Channel it unblocks focus, then shows its info and
 * updates its details. Only code 1 is reported as handled; other codes go on to the Handler.
 */
package com.media.RadugaTVBox;

import android.os.Handler;
import android.os.Message;

import com.media.RadugaTVBox.service.Channel;

class ChannelsListViewMessageHandler implements Handler.Callback {
    final ChannelsListView listView;

    ChannelsListViewMessageHandler(ChannelsListView channelsListView) {
        listView = channelsListView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = false;
        switch (msg.what) {
            case 1:
                ChannelsListView.setLastEventTime(listView, 0L);
                // With nothing selected this is null, so only the time is reset, yet the message
                // still counts as handled.
                Channel channel = (Channel) listView.getSelectedItem();
                if (channel != null) {
                    ChannelsListView.getActivity(listView).setFocusBlocked(false);
                    ChannelsListView.getActivity(listView).showChannelInfo(channel);
                    ChannelsListView.getActivity(listView).updateChannelDetails(channel);
                }
                handled = true;
                break;
        }
        return handled;
    }
}
