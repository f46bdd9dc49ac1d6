/*
 * Menu button handler: a click sets the MenuDialog's mode to eAspectRatio, marks the dialog as
 * refreshing and then cancels it.
 */
package com.media.RadugaTVBox;

import android.view.View;

class AspectRatioClickListener implements View.OnClickListener {
    final MenuDialog dialog;

    AspectRatioClickListener(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MenuDialog.setMode(dialog, DialogType.eAspectRatio);
        dialog.refreshing = true;
        dialog.cancel();
    }
}
