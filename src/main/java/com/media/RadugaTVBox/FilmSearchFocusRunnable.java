/*
 * Runnable that moves focus to the given search EditText, so the request can be posted and run
 * later instead of at once.
 */
package com.media.RadugaTVBox;

import android.widget.EditText;

class FilmSearchFocusRunnable implements Runnable {
    final ChannelsActivity activity;
    final EditText searchField;

    FilmSearchFocusRunnable(ChannelsActivity activity, EditText searchField) {
        this.activity = activity;
        this.searchField = searchField;
    }

    @Override
    public void run() {
        searchField.requestFocus();
    }
}
