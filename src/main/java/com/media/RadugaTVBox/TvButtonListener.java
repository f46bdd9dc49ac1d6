/*
 * A click on the TV button sets the menu dialog's mode to eTV, flags it as refreshing, then
 * cancels it. The order matters because the dialog's cancel listener reads both values.
 */
package com.media.RadugaTVBox;

import android.view.View;

class TvButtonListener implements View.OnClickListener {
    final MenuDialog dialog;

    TvButtonListener(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MenuDialog.setMode(dialog, DialogType.eTV);
        dialog.refreshing = true;
        dialog.cancel();
    }
}
