/*
 * Runnable that posts a MenuTvButtonFocusRunnable, built around this object, to the stored
 * Handler, so the focus step runs on that handler's thread.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class MenuPostRunnable implements Runnable {
    final MenuDialog dialog;
    final Handler handler;

    MenuPostRunnable(MenuDialog dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new MenuTvButtonFocusRunnable(this));
    }
}
