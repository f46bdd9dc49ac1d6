/*
 * Focus changes call setAspectMode directly with its last argument false. A click schedules
 * DismissDialogOnUiTask on a one-shot Timer 200 ms later and passes the option value along.
 */
package com.media.RadugaTVBox;

import android.content.Context;

import com.media.RadugaTVBox.service.DialogButtonHolder;

import java.util.Timer;

/** The aspect-ratio dialog of the main screen: a focused option previews, a clicked one is applied after the dialog closes. */
class VideoAspectRatioDialog extends AspectRatioDialog {
    final ChannelsActivity activity;

    VideoAspectRatioDialog(ChannelsActivity activity, Context context, DialogButtonHolder holder, int initial) {
        super(context, holder, initial);
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(DialogButtonHolder holder, int optionValue) {
        // With a null holder nothing is scheduled, so the clicked option is not applied beyond its
        // focus preview.
        if (holder != null) {
            Timer timer = new Timer();
            timer.schedule(new DismissDialogOnUiTask(this, holder, timer, optionValue), 200L);
        }
    }

    @Override
    public void onOptionFocused(DialogButtonHolder holder, int optionValue) {
        ChannelsActivity.setAspectMode(activity, optionValue, false);
    }
}
