/*
 * Runs a connectivity check for the login activity held by an XmlFetchThread: when offline it
 * shows a connection-error toast, and otherwise it calls restoreCredentials on that activity.
 */
package com.media.RadugaTVBox;

import android.widget.Toast;

class ConnectionCheckRunnable implements Runnable {
    final XmlFetchThread holder;

    ConnectionCheckRunnable(XmlFetchThread holder) {
        this.holder = holder;
    }

    public void run() {
        if (!AppUtils.isNetworkConnected(this.holder.loginActivity)) {
            Toast.makeText(this.holder.loginActivity, this.holder.loginActivity.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
            // Stops here unless AppUtils.unusedFlag is set, in which case restoreCredentials runs
            // even while offline.
            if (!AppUtils.unusedFlag) {
                return;
            }
        }

        this.holder.loginActivity.restoreCredentials();
    }
}
