package com.media.RadugaTVBox;

import android.content.DialogInterface;

import com.media.RadugaTVBox.service.AppConfig;

class ChannelsCancelListener implements DialogInterface.OnCancelListener {
	final ChannelsActivity channelsActivity;
	final ChannelsActivity channel;
	
	ChannelsCancelListener(ChannelsActivity activity, ChannelsActivity activity1) {
		channelsActivity = activity;
		channel = activity1;
	}
	
    @Override
    public void onCancel(DialogInterface dialog) {
    	AppConfig refresher = ChannelsActivity.getService(channelsActivity);
    	refresher.setListener(channel);
    	channelsActivity.refresh();
    	ChannelsActivity.updateState(channelsActivity);
    }
}
