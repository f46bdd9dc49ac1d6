package com.media.RadugaTVBox;

import android.preference.Preference;

class SettingsChangeListener implements Preference.OnPreferenceChangeListener {
	final AppSettings settings;

	SettingsChangeListener(AppSettings settings) {
		this.settings = settings;
	}

	public boolean onPreferenceChange(Preference preference, Object newValue) {
		String lang = newValue.toString();
		AppSettings.setEpgChanged(settings, true);
		AppSettings.getService(settings).setTimeshift(lang);
        return true;
    }
}
