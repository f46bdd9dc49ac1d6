/*
 * Click handler that switches the menu dialog to favorites mode and sets its refreshing flag, then
 * cancels the dialog, so the cancel handling sees the new mode.
 */
package com.media.RadugaTVBox;

import android.view.View;

class FavoritesClickListener implements View.OnClickListener {
    final MenuDialog dialog;

    FavoritesClickListener(MenuDialog menuDialog) {
        this.dialog = menuDialog;
    }

    @Override
    public void onClick(View view) {
        MenuDialog.setMode(this.dialog, DialogType.eFavorites);
        this.dialog.refreshing = true;
        this.dialog.cancel();
    }
}
