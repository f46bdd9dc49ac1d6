/*
 * Handles a click on one sub-item of an InflateCallback row. It forwards the row position and
 * sub-index to the adapter's item listener, if one is set. Then, if that row's entry is not yet
 * checked, it marks the adapter changed and calls update.
 */
package com.media.RadugaTVBox;

import android.view.View;

class PageItemClickListener implements View.OnClickListener {
	final InflateCallback adapter;
	final int position;
	final int subIndex;

	PageItemClickListener(InflateCallback inflateCallback, 
			int position2, int i) {
		adapter = inflateCallback;
		position = position2;
		subIndex = i;
	}

	@Override
	public void onClick(View v) {
		if (InflateCallback.getListener(adapter) != null) {
			InflateCallback.getListener(adapter).onItemClick(adapter, position, subIndex);
		}
		if (!adapter.getEntry(position).isChecked()) {
			InflateCallback.setChanged(adapter, true);
			adapter.update();
		}
	}
}
