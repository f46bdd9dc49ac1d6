package com.media.RadugaTVBox;

import android.view.View;

class NoOpClickListener4 implements View.OnClickListener {
    final ChannelsActivity activity;

    NoOpClickListener4(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
