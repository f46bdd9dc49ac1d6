/*
 * On a dialog button click, stores the inverse of the checkbox state as a boolean under a fixed
 * key in the default shared preferences. It then has the activity remove the item's favourite
 * program by type and channel id.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

class PreferenceSaveClickListener implements DialogInterface.OnClickListener {
	final ChannelsActivity activity;
	final CheckBox checkBox;
	final ListItemInfo item;
	/**
	 * The key is built once, at class load, by passing a literal through stringToKey and then
	 * decodeChars.
	 */
	private static final String prefKey = decodeChars(stringToKey(""));
	
	PreferenceSaveClickListener(ChannelsActivity activity, CheckBox checkBox, ListItemInfo item) {
		this.activity = activity;
		this.checkBox = checkBox;
		this.item = item;
	}

	/**
	 * Only one-character input has its character XORed; input of any other length comes back
	 * unchanged.
	 */
	private static char[] stringToKey(String input) {
		char[] x = input.toCharArray();
		if (x.length == 1)
			x[0] = (char)(x[0] ^ 0x27);
		return x;
	}
	
	private static String decodeChars(char[] x) {
		// XORs each char in place with one of five fixed values chosen by index modulo 5, so the
		// pattern repeats every five chars. The result is interned.
		for (int i = 0, len = x.length; i < len; i ++)
			x[i] = (char)(x[i] ^ (i % 5 == 0 ? 0x11 : (i % 5 == 1 ? 0x55 : (i % 5 == 2 ? 0x4e : (i % 5 == 3 ? 0x5a : 0x27)))));
		return new String(x).intern();
	}

	public void onClick(DialogInterface dialog, int which) 
	{
		boolean flg = checkBox.isChecked();
		SharedPreferences sharedPreferences =
				PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Stores !flg, so a ticked box writes false and an unticked box writes true.
		editor.putBoolean(prefKey, !flg);
		// commit() writes synchronously, so the value is saved before removeFavoriteProgram runs.
		editor.commit();
		ChannelsActivity.removeFavoriteProgram(activity, item.getType(), item.getChannelId());
	}
}
