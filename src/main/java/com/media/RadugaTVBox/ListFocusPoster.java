/*
 * When run, posts a ListFocusRunnable to the stored Handler so the focus work runs on that
 * handler's thread; the runnable reads the list view through this poster.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

class ListFocusPoster implements Runnable {
    final ChannelsListView listView;
    final Handler handler;

    ListFocusPoster(ChannelsListView channelsListView, Handler handlerInstance) {
        listView = channelsListView;
        handler = handlerInstance;
    }

    @Override
    public void run() {
        handler.post(new ListFocusRunnable(this));
    }
}
