/*
 * Dialog button handler that reads the typed channel number and passes it to
 * ChannelsActivity.switchToChannel.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;
import android.widget.EditText;

class ChannelNumberDialogListener implements DialogInterface.OnClickListener {
    final ChannelsActivity activity;
    final EditText numberField;

    ChannelNumberDialogListener(ChannelsActivity activity, EditText numberField) {
        this.activity = activity;
        this.numberField = numberField;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        String text = numberField.getText().toString().trim();
        // -1 is what gets passed on when the trimmed text is not a valid long (for example "12a").
        // switchToChannel is called in every case, whether or not parsing worked.
        long num = -1;

        try {
            num = Long.valueOf(text);
        } catch (NumberFormatException e) { }

        ChannelsActivity.switchToChannel(activity, num);
    }
}
