package com.media.RadugaTVBox;

import android.content.Context;

import com.media.RadugaTVBox.service.DialogButtonHolder;

import java.util.Timer;

/** Radio choice of the main screen: a choice other than the current one restarts the screen (ChannelRedirectTask). */
class PlayerHost extends RadioGroupHost {
	final ChannelsActivity activity;
	final String currentChannelId;

	PlayerHost(ChannelsActivity activity, Context context, DialogButtonHolder state, String currentChannelId) {
		super(context, state);
		this.activity = activity;
		this.currentChannelId = currentChannelId;
	}

	@Override
	public void select(DialogButtonHolder state, String tag) {
		Timer timer = new Timer();
		timer.schedule(new ChannelRedirectTask(this, state, timer, tag), 200L);
	}
}
