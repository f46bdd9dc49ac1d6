/*
 * Gives input focus to the view held by its GroupsScrollToFirstTask when run.
 */
package com.media.RadugaTVBox;

class GroupsListFocusRunnable implements Runnable {
	final GroupsScrollToFirstTask host;
	
	GroupsListFocusRunnable(GroupsScrollToFirstTask owner) {
		host = owner;
	}
	
	@Override
	public void run() {
		host.view.requestFocus();
	}
}
