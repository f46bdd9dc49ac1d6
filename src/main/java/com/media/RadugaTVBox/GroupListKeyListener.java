/*
 * Handles key-down presses in the group dialog by writing the outcome into GroupSelectDialog's
 * state, selected group and loaded fields. RIGHT, LEFT and MENU also cancel the dialog.
 */
package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.view.View;

import com.media.RadugaTVBox.service.ChannelGroup;

/**
 * Key listener for the GroupSelectDialog list.
 * DPAD center/Enter select the highlighted group.
 * DPAD left/Menu return to the main menu.
 * DPAD right clears the selected group and closes the dialog.
 * Returns false for all key events (never consumes).
 */
class GroupListKeyListener implements android.view.View.OnKeyListener {
	final GroupSelectDialog owner;

	GroupListKeyListener(GroupSelectDialog owner) {
		this.owner = owner;
		
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// Each exit branch returns only when this flag is false. When it is true, RIGHT falls
		// through into the LEFT/MENU branch, and that falls into the centre/Enter branch.
		boolean unusedFlag = AppUtils.unusedFlag;
		if(event.getAction() == KeyEvent.ACTION_DOWN) {
			switch(keyCode) {
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					GroupSelectDialog.setSelectedGroup(owner, (ChannelGroup) null);
					// Unlike LEFT and MENU, RIGHT leaves loaded false and does not touch the
					// state.
					owner.loaded = false;
					owner.cancel();
					if(!unusedFlag) return false;
				case KeyEvent.KEYCODE_MENU:
				case KeyEvent.KEYCODE_DPAD_LEFT:
					// Return to main menu
					GroupSelectDialog.setState(owner, DisplayState.eShowMainMenu);
					GroupSelectDialog.setSelectedGroup(owner, (ChannelGroup) null);
					owner.loaded = true;
					owner.cancel();
					if(!unusedFlag) return false;
				case KeyEvent.KEYCODE_DPAD_CENTER:
				case KeyEvent.KEYCODE_ENTER:
					// Centre and Enter do not cancel the dialog. When nothing is highlighted, they
					// keep the previously selected group.
					GroupSelectDialog.setState(owner, DisplayState.eGroups);
					ChannelGroup group = (ChannelGroup) GroupSelectDialog.getGroupList(owner).
							getSelectedItem();
					if(group != null) {
						GroupSelectDialog.setSelectedGroup(owner, group);
					}
					break;
				default:
					return false;
			}
		}
		return false;

	}

}
