/*
 * Moves focus to the TV button of the MenuDialog held by the given MenuPostRunnable. It only
 * requests focus, so it must run on the thread that owns the dialog's views.
 */
package com.media.RadugaTVBox;

class MenuTvButtonFocusRunnable implements Runnable {
    final MenuPostRunnable holder;

    MenuTvButtonFocusRunnable(MenuPostRunnable menuPostRunnable) {
        this.holder = menuPostRunnable;
    }

    @Override
    public void run() {
        MenuDialog.getTvButton(this.holder.dialog).requestFocus();
    }
}
