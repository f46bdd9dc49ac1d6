package com.media.RadugaTVBox;

import android.app.Activity;

import com.media.RadugaTVBox.service.ChannelGuide;

public class ChannelsActivity extends Activity implements ServiceCallback {

    @Override
    public void onAdded(ChannelGuide channelGuide) {
    }

    @Override
    public void onRemoved(ChannelGuide channelGuide) {
    }
}
