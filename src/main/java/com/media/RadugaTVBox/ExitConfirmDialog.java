package com.media.RadugaTVBox;

import android.content.Context;

class ExitConfirmDialog extends AboutDialogBuilder {
    final ChannelsBackPressListener listener;

    ExitConfirmDialog(ChannelsBackPressListener channelsBackPressListener, Context ctx) {
        super(ctx);
        listener = channelsBackPressListener;
    }

    @Override
    public void onConfirmed() {
    }
}
