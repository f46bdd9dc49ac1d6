/*
 * Defers showing an AlertDialog to whatever code runs this Runnable; run only calls show, and the
 * stored ChannelsActivity is not read here.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;

class ChannelDialogShowRunnable implements Runnable {
    final ChannelsActivity activity;
    final AlertDialog dialog;

    ChannelDialogShowRunnable(ChannelsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void run() {
        this.dialog.show();
    }
}
