/*
 * Preference click handler that marks AppSettings as needing a restart and returns true to report
 * the click as handled.
 */
package com.media.RadugaTVBox;

import android.preference.Preference;

class SettingsClickListener implements Preference.OnPreferenceClickListener {
    final AppSettings settings;

    SettingsClickListener(AppSettings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AppSettings.setRestartRequired(settings, true);
        return true;
    }
}
