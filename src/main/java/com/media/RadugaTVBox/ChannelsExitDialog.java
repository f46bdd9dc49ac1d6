/*
 * Confirmation dialog whose OK button, through ConfirmDialogBuilder's click handling, calls exit
 * on the activity's service, while cancel only dismisses it.
 */
package com.media.RadugaTVBox;

import android.content.Context;

class ChannelsExitDialog extends ConfirmDialogBuilder {
    final ChannelsActivity activity;

    ChannelsExitDialog(ChannelsActivity channelsActivity, Context context, int titleId) {
        super(context, titleId);
        this.activity = channelsActivity;
    }

    @Override
    public void onConfirm() {
        ChannelsActivity.getService(this.activity).exit();
    }
}
