/*
 * Checks how GroupListAdapter finds the row of a group id. Four fixed ids always map to positions
 * 0 to 3, any other id is looked up among the groups, and an unknown id falls back to position 0.
 * The last assert checks that a row's view shows the group's custom name.
 */
package com.media.RadugaTVBox.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.media.RadugaTVBox.R;
import com.media.RadugaTVBox.service.ChannelGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GroupListAdapterTest {

    private static ChannelGroup group(int id, String name) {
        ChannelGroup group = new ChannelGroup();
        group.setId(id);
        group.setCustomName(name);
        return group;
    }

    /** The group list (GroupsListView) finds a group's row: the four fixed groups by their id, others by search, else the first. */
    @Test
    public void findsTheRowOfAGroup() {
        // Six groups with ids 10 to 60 and names g1 to g6.
        ArrayList<ChannelGroup> groups = new ArrayList<ChannelGroup>();
        for (int id = 1; id <= 6; id++) {
            groups.add(group(id * 10, "g" + id));
        }
        GroupListAdapter adapter = new GroupListAdapter(RuntimeEnvironment.getApplication(), groups);

        // These four ids are not in the list, yet each maps to a fixed position.
        assertEquals(0, adapter.findPositionByGroupId(5668));
        assertEquals(1, adapter.findPositionByGroupId(5669));
        assertEquals(2, adapter.findPositionByGroupId(5671));
        assertEquals(3, adapter.findPositionByGroupId(5677));
        // Id 50 is the fifth group, so its row is 4.
        assertEquals(4, adapter.findPositionByGroupId(50));
        // Id 99 matches no group and falls back to the first row.
        assertEquals(0, adapter.findPositionByGroupId(99));

        // Row 5 is the sixth group, whose custom name is g6.
        View row = adapter.getView(5, null, null);
        TextView label = (TextView) row.findViewById(R.id.group_name);
        assertEquals("g6", label.getText().toString());
    }
}
