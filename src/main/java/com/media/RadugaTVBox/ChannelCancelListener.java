/*
 * When the group-selection dialog is cancelled, this opens the selected group or refreshes the
 * channel list, depending on that dialog's state. It does nothing while the dialog reports it is
 * not loaded.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;

import com.media.RadugaTVBox.service.ChannelGroup;

class ChannelCancelListener implements DialogInterface.OnCancelListener {
	final ChannelsActivity activity;

	ChannelCancelListener(ChannelsActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onCancel(DialogInterface dialog) {
		boolean unusedFlag = AppUtils.unusedFlag;
		if (!ChannelsActivity.getGroupSelectDialog(activity).isLoaded()) {
			return;
		}
		// The state ordinal is translated through EnumIndexMap.stateOrdinals. Mapped value 1 opens
		// the selected group if there is one, 2 refreshes the list, and any other value is
		// ignored.
		switch (EnumIndexMap.stateOrdinals[ChannelsActivity.getGroupSelectDialog(activity)
				.getState().ordinal()]) {
		case 1:
			ChannelGroup g = ChannelsActivity.getGroupSelectDialog(activity)
					.getSelectedGroup();
			if (g != null) {
				activity.openGroup(g.getId());
			}
			if(unusedFlag) {
				activity.refreshChannelList();
			}
			break;
		case 2:
			activity.refreshChannelList();
			break;
		}

	}

}
