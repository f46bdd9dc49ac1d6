package com.media.RadugaTVBox;

class FocusRequestRunnable4 implements Runnable {
	final GroupsListRefresher host;
	
	FocusRequestRunnable4(GroupsListRefresher owner) {
		host = owner;
	}
	
	@Override
	public void run() {
		host.view.requestFocus();
	}
}
