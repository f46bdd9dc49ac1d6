/*
 * Reaches the ArchiveDialog through two owner links, so it needs the ArchiveDayListFocusTask's
 * owner chain to be set when run.
 */
package com.media.RadugaTVBox;

/**
 * Moves focus to the archive dialog's day list.
 */
class DayListFocusRunnable implements Runnable {
	final ArchiveDayListFocusTask holder;

	DayListFocusRunnable(ArchiveDayListFocusTask holder) {
		this.holder = holder;

	}

	@Override
	public void run() {
		ArchiveDialog.getDayList(holder.owner.owner).requestFocus();
	}
}
