/*
 * On click, closes the EditTextPreference's own dialog and opens an AppPasswordChangeDialog seeded
 * with the service's current password.
 */
package com.media.RadugaTVBox;

import android.preference.EditTextPreference;
import android.preference.Preference;

class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final AppSettings settings;

    SettingsPreferenceClickListener(AppSettings appSettings) {
        this.settings = appSettings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ((EditTextPreference) preference).getDialog().dismiss();
        // The built-in preference dialog is already dismissed at this point, so only the password
        // change dialog remains on screen.
        new AppPasswordChangeDialog(this, this.settings, AppSettings.getService(this.settings).getPassword()).show();
        // Returning true tells the preference framework that the click was handled.
        return true;
    }
}
