/*
 * A timer task for the play-mode audio-track dialog: when it fires, it dismisses the holder's
 * dialog, if any, and then cancels the timer.
 */
package com.media.RadugaTVBox;

import com.media.RadugaTVBox.service.DialogButtonHolder;

import java.util.Timer;
import java.util.TimerTask;

class DismissDialogTask extends TimerTask {
    final DialogButtonHolder dialogHolder;
    final PlayModeAudioTrackDialog owner;
    final Timer timer;

    DismissDialogTask(PlayModeAudioTrackDialog owner, DialogButtonHolder dialogButtonHolder, Timer timer) {
        this.owner = owner;
        this.dialogHolder = dialogButtonHolder;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (this.dialogHolder.getDialog() != null) {
            this.dialogHolder.getDialog().dismiss();
        }
        // Cancelling from inside the running task makes this the timer's last execution and
        // discards any other tasks scheduled on it.
        this.timer.cancel();
    }
}
