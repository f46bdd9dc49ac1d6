/*
 * Starts an update download when its dialog button is clicked. It builds a URL from the owner's
 * version value, wraps that URL and two fixed strings in a DownloadInfo, and runs a DownloadTask
 * on the owner's activity. The two strings are decoded once at class load.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;

import java.net.MalformedURLException;
import java.net.URL;

class DownloadClickListener implements DialogInterface.OnClickListener {
	private static final String[] stringPair = {
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer(""))
	};
	final UpdateDialogRunnable owner;

	DownloadClickListener(UpdateDialogRunnable updateDialogRunnable) {
		this.owner = updateDialogRunnable;
	}

	/**
	 * Uses the same five-position cycling XOR as the other classes, with its own key values, and
	 * changes the chars in place.
	 */
	private static String decodeString(char[] chars) {
		for (int i=0, count=chars.length; i < count; i++) {
			int index = (i % 5);
			int decoder;
			switch (index) {
			case 0: decoder = 0x09;
				break;
			case 1: decoder = 0x41;
				break;
			case 2: decoder = 0x3C;
				break;
			case 3: decoder = 0x5B;
				break;
			default: decoder = 0x56;
				break;
			}
			int c = chars[i];
			c ^= decoder;
			chars[i] = (char) (c);
		}
		return new String(chars).intern();
	}

	private static char[] toCharBuffer(String s) {
		char[] buffer = s.toCharArray();
		if (buffer.length == 1) buffer[0] ^= 0x56;
		return buffer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A malformed URL only prints its stack trace; url stays null and no download starts.
		URL url = null;
		try {
			url = new URL(UpdateDialogRunnable.getVersion(owner));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		if (url != null) {
			// Index 1 goes into the second argument and index 0 into the third, the reverse of
			// array order.
			DownloadInfo info = new DownloadInfo(url, stringPair[1], stringPair[0]);
			new DownloadTask(owner.activity).execute(info);
		}
	}
}
