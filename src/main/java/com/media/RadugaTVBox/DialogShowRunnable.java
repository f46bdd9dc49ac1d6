package com.media.RadugaTVBox;

import android.app.AlertDialog;

class DialogShowRunnable implements Runnable {
    final ProtectedChannelCancelListener owner;
    final AlertDialog dialog;

    DialogShowRunnable(ProtectedChannelCancelListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void run() {
        this.dialog.show();
    }
}
