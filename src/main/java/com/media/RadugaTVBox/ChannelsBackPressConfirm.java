package com.media.RadugaTVBox;

import android.content.Context;

class ChannelsBackPressConfirm extends ConfirmDialogBuilder {
	final ChannelsBackPressListener owner;
	
	ChannelsBackPressConfirm(ChannelsBackPressListener source, Context context, int layoutId) {
		super(context, layoutId);
		owner = source;
	}

	@Override
	public void onConfirm() {
		ChannelsActivity.getService(owner.activity).exit();
	}
}
