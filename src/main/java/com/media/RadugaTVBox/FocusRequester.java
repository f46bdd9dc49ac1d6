package com.media.RadugaTVBox;

class FocusRequester implements Runnable {
    final PageListRefreshRunnable holder;

    FocusRequester(PageListRefreshRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.view.requestFocus();
    }
}
