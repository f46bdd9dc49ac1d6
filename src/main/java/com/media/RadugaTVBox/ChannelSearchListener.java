/*
 * Dialog button handler that trims the typed search text, looks it up with findChannel and
 * switches the activity to the found channel's id; when nothing matches, nothing happens.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;
import android.widget.EditText;

import com.media.RadugaTVBox.service.Channel;

class ChannelSearchListener implements DialogInterface.OnClickListener {
    final ChannelsActivity activity;
    final EditText searchText;

    ChannelSearchListener(ChannelsActivity activity, EditText searchText) {
        this.activity = activity;
        this.searchText = searchText;
    }

    public void onClick(DialogInterface dialog, int id) {
        String userInput = this.searchText.getText().toString().trim();
        Channel ch = activity.findChannel(userInput);
        if (ch != null) {
            ChannelsActivity.switchChannel(activity, ch.getId());
        }

    }
}
