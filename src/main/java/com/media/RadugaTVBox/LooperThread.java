/*
 * Runnable that gives the thread it runs on a message loop; run blocks in Looper.loop until the
 * looper is quit, then calls quit on it once more.
 */
package com.media.RadugaTVBox;

import android.os.Looper;

class LooperThread implements Runnable {
    private Looper looper;

    final LoginActivity activity;

    LooperThread(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void run() {
        Looper.prepare();
        this.looper = Looper.myLooper();
        Looper.loop();
        this.looper.quit();
    }
}
