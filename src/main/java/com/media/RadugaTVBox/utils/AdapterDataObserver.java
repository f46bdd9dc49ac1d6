/*
 * Relays adapter data-set notifications to a MenuListView: a change sets its dataChanged flag
 * while holding the view's lock, an invalidation resets the view, and both then force a redraw and
 * a new layout pass.
 */
package com.media.RadugaTVBox.utils;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {
    final MenuListView view;

    AdapterDataObserver(MenuListView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        synchronized (this.view) {
            this.view.dataChanged = true;
        }
        this.view.invalidate();
        this.view.requestLayout();
    }

    @Override
    public void onInvalidated() {
        this.view.reset();
        this.view.invalidate();
        this.view.requestLayout();
    }
}
