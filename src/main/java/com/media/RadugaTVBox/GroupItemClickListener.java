/*
 * Click handler for the group list. It records the tapped group with state eGroups, marks the
 * dialog loaded and cancels it.
 */
package com.media.RadugaTVBox;

import android.view.View;
import android.widget.AdapterView;

import com.media.RadugaTVBox.service.ChannelGroup;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final GroupSelectDialog owner;

    GroupItemClickListener(GroupSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        GroupSelectDialog.setState(owner, DisplayState.eGroups);
        GroupSelectDialog.setSelectedGroup(owner, (ChannelGroup) adapterView.getItemAtPosition(position));
        // State, group and loaded are all set before cancel(), so anything that reacts to the
        // cancel already sees the new values.
        owner.loaded = true;
        owner.cancel();
    }
}
