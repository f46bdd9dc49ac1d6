/*
 * Reacts to group selection on the channels screen. It saves the chosen group id and switches the
 * channel list to that group, unless a one-shot lock in ChannelsActivity is set.
 */
package com.media.RadugaTVBox;

import android.view.View;
import android.widget.AdapterView;

import com.media.RadugaTVBox.service.AppConfig;
import com.media.RadugaTVBox.service.ChannelGroup;

public class GroupSelectionListener implements AdapterView.OnItemSelectedListener {
    final ChannelsActivity activity;
    private ChannelsActivity channels;
    private AppConfig settings;

    public GroupSelectionListener(ChannelsActivity activity, ChannelsActivity channels, AppConfig settings) {
        this.activity = activity;
        this.channels = channels;
        this.settings = settings;
    }

    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        boolean flag = AppUtils.unusedFlag;
        if (!ChannelsActivity.isSelectionLocked(this.activity)) {
            ChannelGroup group = (ChannelGroup)parent.getItemAtPosition(position);
            if (group != null) {
                int groupId = group.getId();
                // These three ids are never saved as the remembered TV group, though selectGroup
                // below still receives them.
                if (groupId != 5675 && groupId != 5671 && groupId != 5677) {
                    AppUtils.saveTvGroup(groupId, this.activity.getApplicationContext());
                }

                this.channels.selectGroup(groupId);
            }
            // When the flag is false, a handled selection returns here. Otherwise, and always when
            // the lock was set, control reaches the line below, which clears the lock so a lock
            // swallows exactly one selection event.
            if (!flag) {
                return;
            }
        }

        ChannelsActivity.setSelectionLocked(this.activity, false);
    }

    public void onNothingSelected(AdapterView adapterView) {

    }
}
