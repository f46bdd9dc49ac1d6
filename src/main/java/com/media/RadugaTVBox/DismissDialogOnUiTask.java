package com.media.RadugaTVBox;

import com.media.RadugaTVBox.service.DialogButtonHolder;

import java.util.Timer;
import java.util.TimerTask;

class DismissDialogOnUiTask extends TimerTask {
    final int index;
    final DialogButtonHolder dialogHolder;
    final VideoAspectRatioDialog owner;
    final Timer timer;

    DismissDialogOnUiTask(VideoAspectRatioDialog owner, DialogButtonHolder dialogButtonHolder, Timer timer, int i) {
        this.owner = owner;
        this.dialogHolder = dialogButtonHolder;
        this.timer = timer;
        this.index = i;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        if (this.dialogHolder.getDialog() != null) {
            this.dialogHolder.getDialog().dismiss();
        }
        this.timer.cancel();
        this.owner.activity.runOnUiThread(new AspectModeApplyRunnable(this));
    }
}
