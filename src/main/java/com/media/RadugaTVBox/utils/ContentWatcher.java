/*
 * notifyContentChanged, visible only inside the utils package, runs the listener synchronously on
 * the caller's thread; a null listener fails there, not at construction.
 */
package com.media.RadugaTVBox.utils;

/** Runs its listener when the content that its ContentChangeObserver watches changes. */
public class ContentWatcher {
    private final Runnable listener;

    public ContentWatcher(Runnable listener) {
        this.listener = listener;
    }

    void notifyContentChanged() {
        listener.run();
    }
}
