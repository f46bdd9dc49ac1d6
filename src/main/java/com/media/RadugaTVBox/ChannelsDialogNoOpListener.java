/*
 * Dialog click listener that does nothing when clicked; the activity passed in is only stored.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;

class ChannelsDialogNoOpListener implements DialogInterface.OnClickListener {
    final ChannelsActivity activity;

    ChannelsDialogNoOpListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
