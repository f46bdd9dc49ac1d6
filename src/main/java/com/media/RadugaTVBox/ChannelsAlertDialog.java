/*
 * An AlertDialog subclass whose three constructors match AlertDialog's own (context; context with
 * a theme resource; context with a cancelable flag and a cancel listener) and also keep the
 * ChannelsActivity. show() only defers to AlertDialog.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

class ChannelsAlertDialog extends AlertDialog {
    private final ChannelsActivity activity;

    protected ChannelsAlertDialog(ChannelsActivity mainActivity, Context context) {
        super(context);
        this.activity = mainActivity;
    }

    protected ChannelsAlertDialog(ChannelsActivity mainActivity, Context context, int i) {
        super(context, i);
        this.activity = mainActivity;
    }

    protected ChannelsAlertDialog(ChannelsActivity mainActivity, Context context, boolean z, DialogInterface.OnCancelListener onCancelListener) {
        super(context, z, onCancelListener);
        this.activity = mainActivity;
    }

    @Override
    public void show() {
        super.show();
    }
}
