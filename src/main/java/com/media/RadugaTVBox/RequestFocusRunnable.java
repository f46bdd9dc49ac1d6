package com.media.RadugaTVBox;

class RequestFocusRunnable
    implements Runnable {

    final ViewContainer owner;

    RequestFocusRunnable(ViewContainer container) {
        super();
        owner = container;
    }

    @Override
    public void run() {
        owner.view.requestFocus();
    }
}
