/*
 * The click calls restoreCredentials() on the activity held by the UpdateDialogRunnable owner; the
 * dialog and the button index are ignored.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;

/**
 * "No" on the update offer: the login goes on as it does when no update is offered.
 */
class UpdateDeclineClickListener implements DialogInterface.OnClickListener {
    final UpdateDialogRunnable owner;

    UpdateDeclineClickListener(UpdateDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.restoreCredentials();
    }
}
