package com.media.RadugaTVBox;

import android.content.Context;

class ExitConfirmDialog extends AboutDialogBuilder {
    final MenuChoiceListener listener;

    ExitConfirmDialog(MenuChoiceListener channelsBackPressListener, Context ctx) {
        super(ctx);
        listener = channelsBackPressListener;
    }

    @Override
    public void onConfirmed() {
    }
}
