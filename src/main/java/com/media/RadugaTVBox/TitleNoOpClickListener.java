/*
 * Click listener with an empty onClick, so clicks on the view it is set on are taken and do
 * nothing.
 */
package com.media.RadugaTVBox;

import android.view.View;

class TitleNoOpClickListener implements View.OnClickListener {
    final ChannelsActivity activity;

    TitleNoOpClickListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
