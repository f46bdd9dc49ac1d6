package com.media.RadugaTVBox;

/**
 * Moves focus to the archive dialog's day list.
 */
class SearchFocusRunnable3 implements Runnable {
	final ArchiveDayListFocusTask holder;

	SearchFocusRunnable3(ArchiveDayListFocusTask holder) {
		this.holder = holder;

	}

	@Override
	public void run() {
		ArchiveDialog.getDayList(holder.owner.owner).requestFocus();
	}
}
