package com.media.RadugaTVBox;

import android.widget.EditText;

class FocusRequestRunnable5 implements Runnable {
    final ChannelsActivity activity;
    final EditText searchField;

    FocusRequestRunnable5(ChannelsActivity activity, EditText searchField) {
        this.activity = activity;
        this.searchField = searchField;
    }

    @Override
    public void run() {
        searchField.requestFocus();
    }
}
