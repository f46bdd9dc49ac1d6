/*
 * Dialog button listener made for a VideoDialogCancelListener; clicking any button runs nothing
 * here beyond the dialog's default dismissal.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final VideoDialogCancelListener owner;

    EmptyDialogClickListener(VideoDialogCancelListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
