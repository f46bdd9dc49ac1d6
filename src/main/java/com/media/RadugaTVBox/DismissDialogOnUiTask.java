/*
 * A timer task that dismisses the holder's dialog if there is one, cancels its timer, then queues
 * an AspectModeApplyRunnable on the activity's UI thread. That runnable receives this task, so it
 * can read aspectMode and owner.
 */
package com.media.RadugaTVBox;

import com.media.RadugaTVBox.service.DialogButtonHolder;

import java.util.Timer;
import java.util.TimerTask;

class DismissDialogOnUiTask extends TimerTask {
    final int aspectMode;
    final DialogButtonHolder dialogHolder;
    final VideoAspectRatioDialog owner;
    final Timer timer;

    DismissDialogOnUiTask(VideoAspectRatioDialog owner, DialogButtonHolder dialogButtonHolder, Timer timer, int aspectMode) {
        this.owner = owner;
        this.dialogHolder = dialogButtonHolder;
        this.timer = timer;
        this.aspectMode = aspectMode;
    }

    @Override
    public void run() {
        if (this.dialogHolder.getDialog() != null) {
            this.dialogHolder.getDialog().dismiss();
        }
        this.timer.cancel();
        // run executes on the timer's thread, so the aspect-mode work is handed to runOnUiThread.
        this.owner.activity.runOnUiThread(new AspectModeApplyRunnable(this));
    }
}
