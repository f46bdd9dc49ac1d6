/*
 * When run, gives input focus to the group list of the host's GroupSelectDialog.
 */
package com.media.RadugaTVBox;

class FocusRunnable implements Runnable {
	final GroupListFocusPoster host;
	FocusRunnable(GroupListFocusPoster host) {
		this.host = host;
	}
	public void run() {
		GroupSelectDialog.getGroupList(host.dialog).requestFocus();
	}
}
