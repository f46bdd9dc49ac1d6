/*
 * Handles the confirmed choice from the language dialog. It writes a value under prefsKey in the
 * default shared preferences and applies the chosen locale through AppUtils. It then starts
 * LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above it from the task.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class LanguageChangeDialog extends LanguageDialogBuilder {
	final ChannelsActivity activity;
	private static final String prefsKey = xorChars(stringToChars(""));
	private static String xorChars(char[] chars) {
		int l = chars.length;
		for (int i = 0; l > i; ++i) {
			switch (i % 5) {
			case 0:
				chars[i] = (char)(chars[i] ^ (char)68);
				break;
			case 1:
				chars[i] = (char)(chars[i] ^ (char)23);
				break;
			case 2:
				chars[i] = (char)(chars[i] ^ (char)75);
				break;
			case 3:
				chars[i] = (char)(chars[i] ^ (char)12);
				break;
			default:
				chars[i] = (char)(chars[i] ^ (char)28);
				break;
			
			}
		}
		return (new String(chars)).intern();
	
	}
	private static char[] stringToChars(String v) {
		char[] a = v.toCharArray();
		if(a.length == 1) {
			a[0] ^=(char)28;
		}
		return a;
	
	}

	LanguageChangeDialog(ChannelsActivity activity, Context context) {
		super(context);
		this.activity = activity;
		
	}
	@Override
	public void onOptionChosen(int optionIndex) {
		boolean unusedFlag = AppUtils.unusedFlag;
		// An index of -1 means no checked child was found, so nothing is saved and no restart
		// happens.
		if(optionIndex > -1) {
			SharedPreferences prefs = PreferenceManager.
					getDefaultSharedPreferences(activity);
			SharedPreferences.Editor editor = prefs.edit();
			String desiredLocale = "";
			// Cases 1 and 2 break after their own assignments unless AppUtils.unusedFlag is set,
			// in which case control falls into the next case. Any other index, including 0, takes
			// only the default branch and leaves desiredLocale at its initial value.
			switch(optionIndex) {
			case 1:
				desiredLocale = "";
				editor.putString(prefsKey, "");
				if(!unusedFlag) break;
			case 2:
				desiredLocale = "";
				editor.putString(prefsKey, "");
				if(!unusedFlag) break;
			default:
				editor.putString(prefsKey, "");
			}
			// commit writes synchronously, so the preference is stored before the locale is
			// applied and LoginActivity starts.
			editor.commit();
			AppUtils.applyLanguage(activity, desiredLocale);
			Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
	}

}
