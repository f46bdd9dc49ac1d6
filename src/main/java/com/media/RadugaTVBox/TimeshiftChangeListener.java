/*
 * Every change, even to the same value, marks the EPG as changed and passes the new value as a
 * string to the settings' service; the change is always accepted.
 */
package com.media.RadugaTVBox;

import android.preference.Preference;

class TimeshiftChangeListener implements Preference.OnPreferenceChangeListener {
	final AppSettings settings;

	TimeshiftChangeListener(AppSettings settings) {
		this.settings = settings;
	}

	public boolean onPreferenceChange(Preference preference, Object newValue) {
		String value = newValue.toString();
		AppSettings.setEpgChanged(settings, true);
		AppSettings.getService(settings).setTimeshift(value);
        return true;
    }
}
