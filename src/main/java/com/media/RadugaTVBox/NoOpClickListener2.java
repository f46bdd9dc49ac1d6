package com.media.RadugaTVBox;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {
    final ChannelsActivity activity;

    NoOpClickListener2(ChannelsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
    }
}
