/*
 * Preference listener that sets AppSettings' language-changed flag whenever the new value differs
 * from the value captured at construction; the change is always accepted.
 */
package com.media.RadugaTVBox;

import android.preference.Preference;

class SourceSettingChangeListener implements Preference.OnPreferenceChangeListener {
    final AppSettings settings;
    final String originalValue;

    SourceSettingChangeListener(AppSettings appSettings, String originalPreference) {
        settings = appSettings;
        originalValue = originalPreference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String value = newValue.toString();
        // The comparison is with the original value, not the previous one, so switching back to it
        // still leaves the flag set.
        if (!value.equals(originalValue)) {
            AppSettings.setLanguageChanged(settings, true);
        }
        return true;
    }
}
