package com.media.RadugaTVBox;

class ChannelsFocusRunnable2 implements Runnable {
    final MenuPostRunnable holder;

    ChannelsFocusRunnable2(MenuPostRunnable menuPostRunnable) {
        this.holder = menuPostRunnable;
    }

    @Override
    public void run() {
        MenuDialog.getTvButton(this.holder.dialog).requestFocus();
    }
}
