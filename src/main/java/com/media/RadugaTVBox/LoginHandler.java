/*
 * Handler that keeps the login activity. It is created without a Looper argument, so it binds to
 * the creating thread's looper.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

/**
 * Handler of the login screen's UI thread.
 */
class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }
}
