/*
 * Pins the ordering rules of the channel comparators, NaturalOrderComparator and JsonUtils.
 * Channels sort by display number. Strings compare runs of digits by numeric value. Parsed JSON
 * values come out in the natural order of their keys.
 */
package com.media.RadugaTVBox.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.media.RadugaTVBox.utils.JsonUtils;
import com.media.RadugaTVBox.utils.NaturalOrderComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComparatorTest {

    private static Channel channel(int number) {
        Channel ch = new Channel();
        ch.setNumber(number);
        return ch;
    }

    // Groups and the channel guide sort channels by their display number.
    @Test
    public void channelComparatorsOrderByDisplayNumber() {
        // The comparators are built with an empty group and empty guides, so only the channels'
        // numbers decide the order.
        List<Comparator<Channel>> comparators = Arrays.asList(new ChannelComparator(new ChannelGroup()),
                new ChannelNumberComparator(new ChannelGuide()), new ChannelNumberOrderComparator(new ChannelGuide()));
        for (Comparator<Channel> comparator : comparators) {
            ArrayList<Channel> list = new ArrayList<>(Arrays.asList(channel(12), channel(3), channel(7), channel(3)));
            Collections.sort(list, comparator);
            assertEquals(3, list.get(0).getNumber());
            assertEquals(3, list.get(1).getNumber());
            assertEquals(7, list.get(2).getNumber());
            assertEquals(12, list.get(3).getNumber());
            // Equal numbers give zero, which is why the two channels numbered 3 tie.
            assertEquals(0, comparator.compare(channel(5), channel(5)));
        }
    }

    @Test
    public void naturalOrderComparesNumbersByValue() {
        NaturalOrderComparator comparator = new NaturalOrderComparator();
        ArrayList<String> list = new ArrayList<>(Arrays.asList("a10", "b", "a2", "a1"));
        Collections.sort(list, comparator);
        // Digit runs compare as numbers, so a2 comes before a10, while the letters a and b decide
        // before any digits.
        assertEquals(Arrays.asList("a1", "a2", "a10", "b"), list);
        // equal text chunks of strings of other lengths compare equal, so the numbers decide
        assertTrue(comparator.compare("a12", "a3bc") > 0);
        // 1 is less than 2, so the trailing y never gets compared.
        assertTrue(comparator.compare("x1y", "x2") < 0);
        assertTrue(comparator.compare("abc", "abd") < 0);
        // When one string is a prefix of the other, the shorter one comes first.
        assertTrue(comparator.compare("a1", "a1b") < 0);
        // A long run of digits is a larger number than a single digit, so it sorts after.
        assertTrue(comparator.compare("rec20261215173000", "rec9") > 0);
        // A null argument compares as equal instead of throwing.
        assertEquals(0, comparator.compare(null, "a"));
    }

    // JsonUtils gives an object's values in the natural order of their keys, and writes a string as JSON text.
    @Test
    public void jsonValuesFollowTheirKeysAndStringsAreQuoted() throws Exception {
        // The keys sort as a2, a10, b, so their values come out as 3, 2, 1.
        assertEquals(Arrays.asList(3, 2, 1), JsonUtils.parse("{\"b\": 1, \"a10\": 2, \"a2\": 3}"));
        // The inner quotes are escaped with backslashes and the whole text is wrapped in quotes.
        assertEquals("\"say \\\"hi\\\"\"", JsonUtils.toJsonText("say \"hi\""));
    }
}
