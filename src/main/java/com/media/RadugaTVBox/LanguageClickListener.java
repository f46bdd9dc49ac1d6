/*
 * Switches the owning MenuDialog to language mode and marks it refreshing before cancelling it, so
 * both are set when cancel handling runs.
 */
package com.media.RadugaTVBox;

import android.view.View;

class LanguageClickListener
    implements android.view.View.OnClickListener {
    final MenuDialog owner;

    LanguageClickListener(MenuDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        MenuDialog.setMode(owner,DialogType.eLanguage);
        owner.refreshing = true;
        owner.cancel();
    }
}
