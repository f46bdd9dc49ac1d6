/*
 * When run, requests input focus for the list view held by the given VodPageScrollToFirstTask.
 */
package com.media.RadugaTVBox;

class FocusRequestRunnable implements Runnable {
	final VodPageScrollToFirstTask host;
	FocusRequestRunnable(VodPageScrollToFirstTask host) {
		this.host = host;
	}
	public void run() {
		host.listView.requestFocus();
	}
}
