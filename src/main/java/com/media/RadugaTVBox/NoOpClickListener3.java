/*
 * Button listener for a dialog whose onClick does nothing, so a press gets only the dialog's
 * default handling; the stored activity is not read.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;

class NoOpClickListener3 implements DialogInterface.OnClickListener {
    final ChannelsActivity activity;

    NoOpClickListener3(ChannelsActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
