package com.media.RadugaTVBox;

class FocusRequester implements Runnable {
    final PageListFocusPoster holder;

    FocusRequester(PageListFocusPoster holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.view.requestFocus();
    }
}
