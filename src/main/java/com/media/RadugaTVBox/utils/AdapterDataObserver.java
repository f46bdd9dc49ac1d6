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
            MenuListView.markDataChanged(this.view, true);
        }
        this.view.invalidate();
        this.view.requestLayout();
    }

    @Override
    public void onInvalidated() {
        MenuListView.reset(this.view);
        this.view.invalidate();
        this.view.requestLayout();
    }
}
