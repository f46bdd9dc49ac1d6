package com.media.RadugaTVBox;

import android.content.DialogInterface;

class ChannelsDialogNoOpListener implements DialogInterface.OnClickListener {
    final ChannelsActivity activity;

    ChannelsDialogNoOpListener(ChannelsActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
