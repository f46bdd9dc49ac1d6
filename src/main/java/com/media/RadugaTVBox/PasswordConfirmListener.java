/*
 * Dialog confirm handler that reads a parental code from the password field. If the code is not
 * blank, it saves the code on the activity and opens the pending channel with the activity's
 * current open option.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.media.RadugaTVBox.service.Channel;

class PasswordConfirmListener implements android.content.DialogInterface.OnClickListener
{
    final ChannelsActivity activity;
    final View view;
    final StringBuilder builder;
    final Channel channel;

    PasswordConfirmListener(ChannelsActivity activity, View view, StringBuilder builder, Channel channel)
    {
        this.activity = activity;
        this.view = view;
        this.builder = builder;
        this.channel = channel;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        EditText editText = (EditText) view.findViewById(R.id.password);
        // The trimmed text is appended to the shared builder, so any text the builder already
        // holds stays in front of the new code.
        builder.append(editText.getText().toString().trim());
        // Input made only of spaces trims to empty and shows a long toast, with nothing saved and
        // no channel opened.
        if (builder.toString().equals(""))
        {
            AppUtils.showSizedToast(activity, activity.getResources().getString(R.string.parental_code_empty), Toast.LENGTH_LONG);
            return;
        }
        ChannelsActivity.setParentalCode(activity, builder.toString());
        ChannelsActivity.openChannel(activity, channel, ChannelsActivity.getChannelOpenOption(activity));
    }
}
