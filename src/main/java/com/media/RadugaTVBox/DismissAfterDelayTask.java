/*
 * Waits 100 ms on whatever thread runs it, then dismisses the holder's popupWindow; if the wait is
 * interrupted, the stack trace is printed and the popup is left open.
 */
package com.media.RadugaTVBox;

class DismissAfterDelayTask implements Runnable {
    final PopupDialogBase dialogHolder;

    DismissAfterDelayTask(PopupDialogBase dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    public void run() {
        try {
            Thread.sleep(100L);
            this.dialogHolder.popupWindow.dismiss();
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }

    }
}
