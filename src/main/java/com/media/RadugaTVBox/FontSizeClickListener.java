/*
 * Handles the font-size button for MenuDialog by recording font-size mode and setting refreshing
 * before cancelling, so both values are already in place when the dialog's cancel handling runs.
 */
package com.media.RadugaTVBox;

import android.view.View;

class FontSizeClickListener implements View.OnClickListener {
    final MenuDialog menu;

    FontSizeClickListener(MenuDialog menu) {
        this.menu = menu;
    }

    public void onClick(View view) {
        MenuDialog.setMode(this.menu, DialogType.eFontSize);
        this.menu.refreshing = true;
        this.menu.cancel();
    }
}
