/*
 * Collects list items as they are inflated and notifies registered DataSetObservers in batches.
 * onItemInflated only appends and marks a change, and update() sends one notifyChanged for
 * everything added since the last notice.
 */
package com.media.RadugaTVBox;

import android.database.DataSetObservable;

import java.util.ArrayList;

/** The items that XmlLayoutInflater reads from a menu XML; update() tells the observers when they changed. */
public class InflateCallback extends DataSetObservable {
	public interface OnItemClickListener {
		void onItemClick(InflateCallback callback, int position, int subIndex);
	}

	private final ArrayList<ListItemData> items = new ArrayList<>();
	private OnItemClickListener listener;
	private boolean changed;

	public void onItemInflated(ListItemData item) {
		items.add(item);
		changed = true;
	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
	 */
	public ListItemData getEntry(int position) {
		return items.get(position);
	}

	/**
	 * Two update calls with no new item between them notify only once. The flag is cleared before
	 * notifying.
	 */
	public void update() {
		if (changed) {
			changed = false;
			notifyChanged();
		}
	}

	static OnItemClickListener getListener(InflateCallback callback) {
		return callback.listener;
	}

	static void setChanged(InflateCallback callback, boolean changed) {
		callback.changed = changed;
	}
}
