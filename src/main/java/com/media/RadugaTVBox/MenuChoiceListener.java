/*
 * Cancel listener for the main menu dialog: it reads the chosen entry from the dialog's mode and
 * carries it out once the menu has closed. Nothing happens unless the dialog was flagged as
 * refreshing. The mode's ordinal is turned into a case number through EnumIndexMap.menuOrdinals,
 * and each case opens one screen or dialog. Some paths end by playing the channel selected in the
 * channel list.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;

import com.media.RadugaTVBox.service.Channel;

class MenuChoiceListener implements DialogInterface.OnCancelListener {
    final ChannelsActivity activity;

    MenuChoiceListener(ChannelsActivity channelsActivity) {
        activity = channelsActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        boolean unusedFlag = AppUtils.unusedFlag;
        // If the dialog was cancelled without its refreshing flag set, the menu simply closes and
        // nothing runs.
        if (ChannelsActivity.getMenuDialog(activity).isRefreshing()) {
            // with unusedFlag set, each case falls through to the next one
            switch (EnumIndexMap.menuOrdinals[ChannelsActivity.getMenuDialog(activity).getMode().ordinal()]) {
                case 1:
                    // This case acts only in the VOD state, where it clears pending state and goes
                    // back to the TV group; in any other state it returns at once.
                    if (activity.state == ChannelsActivity.STATE_VOD) {
                        ChannelsActivity.clearPendingState(activity);
                        activity.selectGroup(ChannelsActivity.GROUP_BACK_TO_TV);
                        if (!unusedFlag) {
                            return;
                        }
                    } else {
                        return;
                    }
                case 2:
                    ChannelsActivity.openVod(activity);
                    if (!unusedFlag) {
                        return;
                    }
                case 3:
                    ChannelsActivity.openSettings(activity);
                    if (!unusedFlag) {
                        return;
                    }
                case 4:
                    ChannelsActivity.openFontSizeDialog(activity);
                    if (!unusedFlag) {
                        return;
                    }
                case 5:
                    ChannelsActivity.openAspectRatioDialog(activity);
                    if (!unusedFlag) {
                        return;
                    }
                case 6:
                    ChannelsActivity.openLanguageDialog(activity);
                    if (!unusedFlag) {
                        return;
                    }
                case 7:
                    new MenuExitConfirmDialog(this, activity, R.string.exit).show();
                    if (!unusedFlag) {
                        return;
                    }
                case 8:
                    new AboutDialog(this, activity).show();
                    if (!unusedFlag) {
                        return;
                    }
                    // Case 8 reaches this break only when the flag is set. Case 9 always breaks,
                    // and both then go on to play the focused channel.
                    break;
                case 9:
                    break;
                // An ordinal missing from the map reads as 0 and lands here, doing nothing.
                default:
                    return;
            }
            // Plays the selected channel only when the channel list holds focus and has a
            // selection; a null selection is skipped.
            if (ChannelsActivity.getChannelsListView(activity).isFocused()) {
                Channel selectItem = (Channel) ChannelsActivity.getChannelsListView(activity).getSelectedItem();
                if (selectItem != null) {
                    ChannelsActivity.playChannel(activity, selectItem);
                }
            }
        }
    }
}
