package com.media.RadugaTVBox;

class FocusRequestRunnable implements Runnable {
	final ListPostRunnable2 host;
	FocusRequestRunnable(ListPostRunnable2 host) {
		this.host = host;
	}
	public void run() {
		host.listView.requestFocus();
	}
}
