/*
 * Any change, including re-selecting the current value, sets the timezone-changed flag and sends
 * the value's string form to the settings' service before the change is accepted.
 */
package com.media.RadugaTVBox;

import android.preference.Preference;

class TimezoneChangeListener implements Preference.OnPreferenceChangeListener {
    final AppSettings settings;

    TimezoneChangeListener(AppSettings appSettings) {
        this.settings = appSettings;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        String value = obj.toString();
        AppSettings.setTimezoneChanged(this.settings, true);
        AppSettings.getService(this.settings).setTimezone(value);
        return true;
    }
}
