/*
 * Handles a dialog button press by reading the activity's current dialog choice and applying it to
 * the same activity; the pressed button is ignored.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;

class ChannelsDialogClickListener implements DialogInterface.OnClickListener {

    final ChannelsActivity activity;

    ChannelsDialogClickListener(ChannelsActivity channelsactivity) {
        super();
        activity = channelsactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        ChannelsActivity.applyDialogChoice(activity, ChannelsActivity.getDialogChoice(activity));
    }
}
