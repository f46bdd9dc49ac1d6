/*
 * Click listener with an empty onClick, so clicks on the view it is set on are taken and do
 * nothing.
 */
package com.media.RadugaTVBox;

import android.view.View;

class OsdTextNoOpClickListener implements View.OnClickListener {
    final ChannelsActivity activity;

    OsdTextNoOpClickListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
    }
}
