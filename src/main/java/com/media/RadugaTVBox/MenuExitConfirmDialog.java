/*
 * Confirmation dialog whose confirm action calls exit() on the service of the activity, reached
 * through the owning MenuChoiceListener.
 */
package com.media.RadugaTVBox;

import android.content.Context;

class MenuExitConfirmDialog extends ConfirmDialogBuilder {
	final MenuChoiceListener owner;
	
	MenuExitConfirmDialog(MenuChoiceListener source, Context context, int titleId) {
		super(context, titleId);
		owner = source;
	}

	@Override
	public void onConfirm() {
		ChannelsActivity.getService(owner.activity).exit();
	}
}
