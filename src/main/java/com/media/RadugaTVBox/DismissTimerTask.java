/*
 * Timer task that dismisses the dialog held by a DialogButtonHolder, if there is one, and then
 * cancels its own Timer so that Timer runs no further tasks.
 */
package com.media.RadugaTVBox;

import com.media.RadugaTVBox.service.DialogButtonHolder;

import java.util.Timer;
import java.util.TimerTask;

class DismissTimerTask extends TimerTask {
    final TrackSwitchDialog owner;
    final DialogButtonHolder holder;
    final Timer timer;

    DismissTimerTask(TrackSwitchDialog trackSwitchDialog, DialogButtonHolder dialogButtonHolder, Timer timer) {
        this.owner = trackSwitchDialog;
        this.holder = dialogButtonHolder;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (this.holder.getDialog() != null) {
            this.holder.getDialog().dismiss();
        }
        // Cancel runs whether or not a dialog was present, so the timer stops after this run
        // either way.
        this.timer.cancel();
    }
}
