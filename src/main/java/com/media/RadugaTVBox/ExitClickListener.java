/*
 * Menu button handler: a click sets the MenuDialog's mode to eExit, marks the dialog as refreshing
 * and cancels it.
 */
package com.media.RadugaTVBox;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final MenuDialog dialog;

    ExitClickListener(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MenuDialog.setMode(dialog, DialogType.eExit);
        dialog.refreshing = true;
        dialog.cancel();
    }
}
