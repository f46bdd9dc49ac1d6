/*
 * Dialog click listener whose onClick ignores both the button and the stored activity, so a click
 * has no effect of its own.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;

class ChannelsDialogIgnoreListener implements DialogInterface.OnClickListener {
    final ChannelsActivity activity;

    ChannelsDialogIgnoreListener(ChannelsActivity channelsActivity) {
        activity = channelsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
