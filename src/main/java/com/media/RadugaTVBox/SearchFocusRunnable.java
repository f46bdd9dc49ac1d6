/*
 * Runnable that gives input focus to the EditText passed in when it runs; the stored activity is
 * not used by run.
 */
package com.media.RadugaTVBox;

import android.widget.EditText;

class SearchFocusRunnable implements Runnable {
    final ChannelsActivity activity;
    final EditText text;

    SearchFocusRunnable(ChannelsActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        text.requestFocus();
    }
}
