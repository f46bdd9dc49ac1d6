/*
 * Handles confirmation of the parental-code dialog. It reads the password field from the dialog's
 * view and rejects an empty entry with a toast. Otherwise it hands the code to ChannelsActivity
 * and plays the activity's selected channel. The code goes into a StringBuilder supplied by the
 * caller, so the caller can read what was entered after this listener runs.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.media.RadugaTVBox.service.Channel;

class ParentalCodeClickListener implements DialogInterface.OnClickListener {
    final ChannelsActivity activity;
    final View view;
    final StringBuilder code;
    final Channel channel;

    ParentalCodeClickListener(ChannelsActivity activity, View view, StringBuilder code, Channel channel) {
        this.activity = activity;
        this.view = view;
        this.code = code;
        this.channel = channel;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        EditText passwordInput = (EditText) this.view.findViewById(R.id.password);
        // Appends rather than replaces, so text already in the shared builder stays in front; the
        // input is trimmed, so an entry of only spaces adds nothing.
        this.code.append(passwordInput.getText().toString().trim());
        if (this.code.toString().equals("")) {
            AppUtils.showSizedToast(this.activity, this.activity.getResources().getString(R.string.parental_code_empty), Toast.LENGTH_LONG);
        } else {
            // The parental code and pending channel id are stored before playChannel is called.
            // The start time and protected flag come from this listener's channel, while the
            // channel and position played come from the activity's current selection.
            ChannelsActivity.setParentalCode(this.activity, this.code.toString());
            ChannelsActivity.setPendingChannelId(this.activity, this.channel.getId());
            this.activity.playChannel(ChannelsActivity.getSelectedChannel(this.activity), this.channel.getStartTime(), this.channel.isProtected(), ChannelsActivity.getSelectedPosition(this.activity));
        }
    }
}
