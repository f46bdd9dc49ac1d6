package com.media.RadugaTVBox;

import android.content.Context;

class AppPasswordChangeDialog extends PasswordChangeDialog {
    final SettingsPreferenceClickListener owner;

    AppPasswordChangeDialog(SettingsPreferenceClickListener settingsPreferenceClickListener, Context context, String str) {
        super(context, str);
        this.owner = settingsPreferenceClickListener;
    }

    @Override // com.media.RadugaTVBox.PasswordChangeDialog
    public void onPasswordChanged(String str, String str2) {
        AppSettings.getService(this.owner.settings).changePassword(str, str2);
    }
}
