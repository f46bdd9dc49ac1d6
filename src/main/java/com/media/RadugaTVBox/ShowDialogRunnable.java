/*
 * Shows the AlertDialog it was given when run; run does not use the stored activity.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;

class ShowDialogRunnable implements Runnable {
    final ChannelsActivity activity;
    final AlertDialog dialog;

    ShowDialogRunnable(ChannelsActivity mainActivity, AlertDialog alertDialog) {
        this.activity = mainActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void run() {
        this.dialog.show();
    }
}
