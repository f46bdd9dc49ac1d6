package com.media.RadugaTVBox;

import android.content.Context;

class AppPasswordChangeDialog extends PasswordChangeDialog {
    final SettingsPreferenceClickListener owner;

    AppPasswordChangeDialog(SettingsPreferenceClickListener settingsPreferenceClickListener, Context context, String str) {
        super(context, str);
        this.owner = settingsPreferenceClickListener;
    }

    @Override
    public void onPasswordChanged(String str, String str2) {
        // the setter's format takes the old code, then the new one twice
        AppSettings.getService(this.owner.settings).setParentCodeAndStore(str2, str);
    }
}
