/*
 * When a dialog is cancelled, registers the stored ChannelsActivity as the AppConfig listener,
 * then refreshes the activity and updates its state.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;

import com.media.RadugaTVBox.service.AppConfig;

class ChannelsCancelListener implements DialogInterface.OnCancelListener {
	final ChannelsActivity channelsActivity;
	final ChannelsActivity listener;
	
	/**
	 * The activity whose service is used and the listener to register are passed separately and
	 * may be the same object.
	 */
	ChannelsCancelListener(ChannelsActivity activity, ChannelsActivity listener) {
		channelsActivity = activity;
		this.listener = listener;
	}
	
    @Override
    public void onCancel(DialogInterface dialog) {
    	AppConfig config = ChannelsActivity.getService(channelsActivity);
    	config.setListener(listener);
    	channelsActivity.refresh();
    	ChannelsActivity.updateState(channelsActivity);
    }
}
