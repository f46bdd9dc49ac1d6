package com.media.RadugaTVBox;

import android.view.View;

/**
 * Switches the MenuDialog to eSettings mode and marks it refreshing before cancel(), so both are
 * in place when the dialog's cancel handling runs.
 */
class SettingsDialogClickListener implements View.OnClickListener {
    final MenuDialog dialog;

    SettingsDialogClickListener(MenuDialog menuDialog) {
        dialog = menuDialog;
    }

    @Override
    public void onClick(View view) {
        MenuDialog.setMode(dialog, DialogType.eSettings);
        dialog.refreshing = true;
        dialog.cancel();
    }
}
