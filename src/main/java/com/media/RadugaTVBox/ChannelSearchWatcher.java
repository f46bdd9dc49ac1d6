/*
 * Runs a live channel lookup. After each edit of the search field, the trimmed text goes to
 * ChannelsActivity.findChannel, and the info view shows either the match's title or the localized
 * not-found message.
 */
package com.media.RadugaTVBox;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.media.RadugaTVBox.service.Channel;

class ChannelSearchWatcher implements TextWatcher {
    final ChannelsActivity activity;
    final TextView infoView;
    final EditText searchField;

    ChannelSearchWatcher(
            ChannelsActivity activity,
            TextView infoView,
            EditText searchField) {
        this.activity = activity;
        this.infoView = infoView;
        this.searchField = searchField;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The old result is cleared before the new lookup, so the text from the previous edit
        // never stays on screen.
        infoView.setText("");

        String text = searchField.getText().toString().trim();
        Channel channel = activity.findChannel(text);

        if (channel != null) {
            infoView.setText(channel.getTitle());
            // While AppUtils.unusedFlag is false, the title stays and the method returns. If the
            // flag is set, control reaches the not-found line below, which overwrites the title.
            if (!AppUtils.unusedFlag)
            {
                return;
            }
        }

        infoView.setText(activity.getResources().getString(R.string.channel_not_found));
    }
}
