/*
 * Forwards every content change callback to its ContentWatcher owner, and ignores the selfChange
 * flag; the Handler passed to the superclass is built with the constructing thread's Looper, so
 * callbacks arrive on that thread.
 */
package com.media.RadugaTVBox.utils;

import android.database.ContentObserver;
import android.os.Handler;

class ContentChangeObserver extends ContentObserver {
    final ContentWatcher owner;

    public ContentChangeObserver(ContentWatcher owner) {
        super(new Handler());
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.owner.notifyContentChanged();
    }
}
