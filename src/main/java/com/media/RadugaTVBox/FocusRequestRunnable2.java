package com.media.RadugaTVBox;

class FocusRequestRunnable2 implements Runnable {
    final EpgRefresher target;

    FocusRequestRunnable2(EpgRefresher epgRefresher) {
        target = epgRefresher;
    }

    @Override
    public void run() {
        target.view.requestFocus();
    }
}
