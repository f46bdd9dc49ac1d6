/*
 * AlertDialog builder tied to a ChannelsActivity; both constructors pass the context, and the
 * second also a theme id, straight to the platform builder.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class ChannelsDialogBuilder extends AlertDialog.Builder implements View.OnClickListener {
    final ChannelsActivity activity;

    public ChannelsDialogBuilder(ChannelsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public ChannelsDialogBuilder(ChannelsActivity activity, Context context, int i) {
        super(context, i);
        this.activity = activity;
    }

    /**
     * Overriding create only delegates to the superclass, so the built dialog is exactly what the
     * platform builder produces.
     */
    @Override
    public AlertDialog create() {
        return super.create();
    }

    /**
     * The body is empty, so view clicks routed to this builder have no effect.
     */
    @Override
    public void onClick(View view) {
    }
}
