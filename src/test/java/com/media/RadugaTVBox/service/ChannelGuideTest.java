/*
 * Builds channel guides by hand, with every channel placed in one group of id 5668 that the tests
 * call the all-channels group. Checks the rotation of the unfiltered channel list around channel
 * 219, lookups by id, position and selection, and that matching channels come from their own
 * groups once each.
 */
package com.media.RadugaTVBox.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Pair;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelGuideTest {

    /**
     * Sets only the id and the display number; the tests pick ids and numbers that differ, so
     * ordering and lookups by each can be told apart.
     */
    private static Channel channel(int id, int number) {
        Channel ch = new Channel();
        ch.setId(id);
        ch.setNumber(number);
        return ch;
    }

    private static ChannelGuide guide(Channel... channels) {
        ChannelGroup all = new ChannelGroup();
        all.setId(5668);
        for (Channel ch : channels)
            all.getChannels().add(ch);
        ChannelGuide guide = new ChannelGuide();
        guide.getChannelGroups().add(all);
        return guide;
    }

    private static ArrayList<Integer> ids(ArrayList<Channel> channels) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Channel ch : channels)
            ids.add(ch.getId());
        return ids;
    }

    // Without a filter the channels after 219 come first (the last one included), then those before it.
    @Test
    public void channelsForFilterSortByNumberAndRotateAround219() {
        ChannelGuide guide = guide(channel(400, 5), channel(100, 1), channel(300, 4), channel(219, 3), channel(150, 2));
        // In number order the ids are 100, 150, 219, 300, 400; unfiltered, the list restarts after
        // 219 to give 300, 400, then 100, 150, and 219 itself is left out.
        assertEquals(java.util.Arrays.asList(300, 400, 100, 150), ids(guide.getChannelsForFilter("")));
        // Any filter text turns the rotation off, so all five come back in number order.
        assertEquals(java.util.Arrays.asList(100, 150, 219, 300, 400), ids(guide.getChannelsForFilter("x")));

        ChannelGuide no219 = guide(channel(2, 2), channel(1, 1));
        // With no channel 219, the list stays in plain number order.
        assertEquals(java.util.Arrays.asList(1, 2), ids(no219.getChannelsForFilter("")));
    }

    @Test
    public void lookupsInTheAllChannelsGroup() {
        Channel first = channel(10, 1);
        Channel second = channel(20, 2);
        Channel again = channel(10, 3);
        ChannelGuide guide = guide(first, second, again);

        // Two channels share id 10 and the later one, again, is found, so a duplicate id resolves
        // to the last entry.
        assertSame(again, guide.findChannelById(10));
        assertNull(guide.findChannelById(30));
        // Position 2 gives the channel numbered 2, which is also the second in the list; 4 matches
        // neither, so the result is null.
        assertSame(second, guide.findChannelByPosition(2));
        assertNull(guide.findChannelByPosition(4));

        guide.getSelectedIds().add(20);
        guide.getSelectedIds().add(99);
        // Selected ids that have no channel, such as 99, are dropped rather than giving a null
        // entry.
        ArrayList<Channel> selected = guide.getSelectedChannels();
        assertEquals(1, selected.size());
        assertSame(second, selected.get(0));

        Pair<?, ?> entry = (Pair<?, ?>) guide.getChannelIndex().get(20);
        // The index maps an id to a pair of its zero-based place in the group and the channel
        // itself.
        assertEquals(1, entry.first);
        assertSame(second, entry.second);

        assertNull(new ChannelGuide().findChannelById(10));
    }

    // The channels of the groups, once each: the all-channels group only holds copies of them.
    @Test
    public void matchingChannelsComeFromTheirOwnGroups() {
        AppConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        Channel own = channel(10, 1);
        ChannelGuide guide = guide(new Channel(own));
        ChannelGroup group = new ChannelGroup();
        group.setId(3);
        group.getChannels().add(own);
        guide.getChannelGroups().add(group);

        ArrayList<Channel> matching = guide.getMatchingChannels();
        assertEquals(1, matching.size());
        // The result is the group's own object, not the copy held by the all-channels group.
        assertSame(own, matching.get(0));
    }
}
