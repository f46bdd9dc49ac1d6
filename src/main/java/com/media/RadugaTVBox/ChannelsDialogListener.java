/*
 * Dialog button listener holding a ChannelsActivity; onClick ignores both the dialog and the
 * button index, so presses run nothing here.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;

class ChannelsDialogListener implements DialogInterface.OnClickListener {
    final ChannelsActivity activity;

    ChannelsDialogListener(ChannelsActivity channelsActivity) {
        this.activity = channelsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
