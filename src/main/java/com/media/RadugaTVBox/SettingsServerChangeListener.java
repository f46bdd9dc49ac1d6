/*
 * Accepts every change to the preference it watches. The new value's string form is sent to the
 * service as the stream server, the settings are flagged as source-changed, and returning true
 * lets the preference store the value.
 */
package com.media.RadugaTVBox;

import android.preference.Preference;

class SettingsServerChangeListener implements Preference.OnPreferenceChangeListener {

	final AppSettings settings;

	SettingsServerChangeListener(AppSettings settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceChange(Preference preferene, Object newValue) {
		String nvVal = newValue.toString();
		AppSettings.setSourceChanged(settings, true);
		AppSettings.getService(settings).setStreamServer(
				nvVal);
		return true;
	}

}
