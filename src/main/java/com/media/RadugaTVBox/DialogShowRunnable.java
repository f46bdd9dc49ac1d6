/*
 * Defers showing an AlertDialog to whatever code runs this Runnable; run only calls show, and the
 * stored VideoDialogCancelListener is not read here.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;

class DialogShowRunnable implements Runnable {
    final VideoDialogCancelListener owner;
    final AlertDialog dialog;

    DialogShowRunnable(VideoDialogCancelListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void run() {
        this.dialog.show();
    }
}
