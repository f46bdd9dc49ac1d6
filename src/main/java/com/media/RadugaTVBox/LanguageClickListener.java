package com.media.RadugaTVBox;

import android.view.View;

class LanguageClickListener
    implements android.view.View.OnClickListener {
    final OptionsDialog owner;

    LanguageClickListener(OptionsDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        OptionsDialog.setMode(owner,OptionsMode.eLanguage);
        owner.refreshing = true;
        owner.cancel();
    }
}
