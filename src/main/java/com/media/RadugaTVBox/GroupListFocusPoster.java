/*
 * Posts a FocusRunnable built on itself to the handler, so the group dialog's focus change runs on
 * the handler's thread rather than the caller's.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class GroupListFocusPoster implements Runnable {
    final GroupSelectDialog dialog;
    final Handler handler;

    GroupListFocusPoster(GroupSelectDialog groupSelectDialog, Handler handlerInstance) {
        dialog = groupSelectDialog;
        handler = handlerInstance;
    }

    @Override
    public void run() {
        handler.post(new FocusRunnable(this));
    }
}
