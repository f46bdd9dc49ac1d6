/*
 * Broadcast receiver that closes the channels screen when connectivity is gone. It ignores the
 * intent's contents and asks NetworkContextWrapper directly, so a broadcast received while still
 * connected does nothing. On loss it shows a long toast and finishes the activity.
 */
package com.media.RadugaTVBox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.media.RadugaTVBox.utils.NetworkContextWrapper;

class NetworkLossReceiver extends BroadcastReceiver {
    final ChannelsActivity activity;

    NetworkLossReceiver(ChannelsActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkContextWrapper.isNetworkConnected(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.internet_connection_lost), Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }
}
