/*
 * Preference listener that marks the playlist as changed in AppSettings whenever the new value
 * differs from expectedValue; it always accepts the change.
 */
package com.media.RadugaTVBox;

import android.preference.Preference;

class LanguageSettingChangeListener implements Preference.OnPreferenceChangeListener {
	final AppSettings settings;
	final String expectedValue;


	LanguageSettingChangeListener(AppSettings settings, String expectedValue) {
		this.settings = settings;
		this.expectedValue = expectedValue;
	}
	@Override
	public boolean onPreferenceChange(Preference preferene, Object newValue) {
		String nvVal = newValue.toString(); 
		// Only this listener sets the flag here and nothing clears it. Picking another value and
		// then the original again still leaves it true.
		if(!nvVal.equals(expectedValue)) {
			AppSettings.setPlaylistChanged(settings, true);
		}
		return true;
	}

}
