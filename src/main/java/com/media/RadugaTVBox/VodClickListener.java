/*
 * Menu button handler: a click sets the MenuDialog's mode to eVOD, marks the dialog as refreshing
 * and cancels it.
 */
package com.media.RadugaTVBox;

import android.view.View;

class VodClickListener implements View.OnClickListener {
    final MenuDialog dialog;

    VodClickListener(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MenuDialog.setMode(dialog, DialogType.eVOD);
        dialog.refreshing = true;
        dialog.cancel();
    }
}
