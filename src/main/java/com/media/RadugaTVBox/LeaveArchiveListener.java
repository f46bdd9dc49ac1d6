/*
 * Dialog button handler that records the checkbox choice under a preference key and then starts
 * the stored channel by id. The key is built once, when the class loads, by passing a string
 * through toCharBuffer and then decodeString.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.media.RadugaTVBox.service.Channel;

class LeaveArchiveListener implements DialogInterface.OnClickListener {
	private static final String preferenceKey = decodeString(toCharBuffer(""));
	final ChannelsActivity activity;
	final CheckBox box;
	final Channel channel;
	
	LeaveArchiveListener(ChannelsActivity source, CheckBox cbox, Channel value) {
		activity = source;
		box = cbox;
		channel = value;
	}

	/**
	 * Changes the array in place, XORing each char with one of five values chosen by its position
	 * modulo 5, then returns the interned result.
	 */
	private static String decodeString(char[] chars) {
		for (int i=0, count=chars.length; i < count; i++) {
			int index = (i % 5);
			int decoder;
			switch (index) {
			case 0: decoder = 0x3F;
				break;
			case 1: decoder = 0x62;
				break;
			case 2: decoder = 0x48;
				break;
			case 3: decoder = 0x21;
				break;
			default: decoder = 0x0D;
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
		// Only a one-char input is altered here; longer or empty inputs pass through as their
		// plain char array.
		if (buffer.length == 1) buffer[0] ^= 0x0D;
		return buffer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		boolean doNotAsk = box.isChecked();
		Context context = activity.getBaseContext();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = prefs.edit();
		// Stores the inverse of the checkbox, so a checked box saves false. commit() writes
		// synchronously before the channel is started.
		edit.putBoolean(preferenceKey, !doNotAsk);
		edit.commit();
		activity.startChannel(channel.getId());
	}
}
