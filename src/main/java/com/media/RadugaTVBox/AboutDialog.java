/*
 * Holds the menu listener it was given and does nothing of its own when the dialog is confirmed.
 */
package com.media.RadugaTVBox;

import android.content.Context;

class AboutDialog extends AboutDialogBuilder {
    final MenuChoiceListener listener;

    AboutDialog(MenuChoiceListener listener, Context ctx) {
        super(ctx);
        this.listener = listener;
    }

    @Override
    public void onConfirmed() {
    }
}
