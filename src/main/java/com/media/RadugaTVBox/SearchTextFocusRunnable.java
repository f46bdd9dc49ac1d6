/*
 * Requests input focus for its EditText when run; posting it to a handler or view delays the
 * request until that queue reaches it.
 */
package com.media.RadugaTVBox;

import android.widget.EditText;

class SearchTextFocusRunnable implements Runnable {
    final ChannelsActivity activity;
    final EditText text;

    SearchTextFocusRunnable(ChannelsActivity channelsActivity, EditText editText) {
        this.activity = channelsActivity;
        this.text = editText;
    }

    @Override
    public void run() {
        this.text.requestFocus();
    }
}
