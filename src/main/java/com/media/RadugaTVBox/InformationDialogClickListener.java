/*
 * Switches the MenuDialog to eInformation mode and marks it refreshing before calling cancel(), so
 * both are already set when the dialog's cancel handling runs.
 */
package com.media.RadugaTVBox;

import android.view.View;

class InformationDialogClickListener implements View.OnClickListener {
    final MenuDialog dialog;

    InformationDialogClickListener(MenuDialog menuDialog) {
        dialog = menuDialog;
    }

    @Override
    public void onClick(View view) {
        MenuDialog.setMode(dialog, DialogType.eInformation);
        dialog.refreshing = true;
        dialog.cancel();
    }
}
