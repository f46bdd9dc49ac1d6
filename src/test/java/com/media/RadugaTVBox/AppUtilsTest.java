/*
 * Pins the results of the static AppUtils helpers to fixed inputs: MD5 hex text, start-of-day
 * dates in UTC and in the local zone, the two-week archive window, duration and remaining-minute
 * text, and the DOM text lookup. Each test calls AppUtils directly with plain JUnit, with no
 * Android runtime. The time-zone test swaps the JVM default zone and restores it in finally so
 * later tests see the usual zone.
 */
package com.media.RadugaTVBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.w3c.dom.Element;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;

public class AppUtilsTest {
    /**
     * Seconds in one day; the tests work in epoch seconds and multiply by 1000 where a Date in
     * milliseconds is compared.
     */
    private static final long DAY = 86400L;

    @Test
    public void md5HexStrictGivesTwoDigitsPerByte() {
        assertEquals("0cc175b9c0f1b6a831c399e269772661", AppUtils.md5HexStrict("a"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AppUtils.md5HexStrict("abc"));
    }

    @Test
    public void startOfDayIsMidnightOfThatDay() {
        assertEquals(3 * DAY * 1000L, AppUtils.startOfDayFromEpochSeconds(3 * DAY + 5000).getTime());
        assertEquals(3 * DAY * 1000L, AppUtils.startOfDayFromEpochSeconds(4 * DAY - 1).getTime());
        // One second before the epoch belongs to the day before it, so its start is -86400 s; the
        // expected value shows days are floored, not cut toward zero.
        assertEquals(-DAY * 1000L, AppUtils.startOfDayFromEpochSeconds(-1).getTime());
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
            // 22:00 UTC of day 3 is 01:00 of day 4 at UTC+3
            assertEquals((4 * DAY - 3 * 3600) * 1000L, AppUtils.startOfDayLocal(3 * DAY + 22 * 3600).getTime());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void archiveReachesTwoWeeksBack() {
        long now = System.currentTimeMillis() / 1000L;
        // The 60 s margins on either side of 14 days keep the result steady while the clock moves
        // between the two calls.
        assertTrue(AppUtils.isWithinTwoWeeks(now - 14 * DAY + 60));
        assertFalse(AppUtils.isWithinTwoWeeks(now - 14 * DAY - 60));
    }

    @Test
    public void durationsAndRemainingMinutes() {
        assertEquals("00:59", AppUtils.formatDuration(59));
        assertEquals("59:59", AppUtils.formatDuration(3599));
        // Minutes and seconds are always two digits; hours appear from 3600 s on and are not
        // zero-padded.
        assertEquals("1:00:00", AppUtils.formatDuration(3600));
        assertEquals("10:01:01", AppUtils.formatDuration(36061));
        long now = System.currentTimeMillis() / 1000L;
        // Minutes are counted from the later of now and the start: 1230 s left gives 20, rounded
        // down, and a programme not yet begun gives its full 1800 s, i.e. 30.
        assertEquals("20", AppUtils.formatRemainingMinutes(now - 600, now + 1230));
        assertEquals("30", AppUtils.formatRemainingMinutes(now + 600, now + 2400));
    }

    @Test
    public void nodeTextOfTheElementOrItsFirstDescendant() throws Exception {
        String xml = "<update><title>2.0</title><info><message>m1</message><message>m2</message></info></update>";
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        assertEquals("2.0", AppUtils.getNodeText("title", (Element) root.getElementsByTagName("title").item(0)));
        // message is not a direct child of the root; the first one in document order is found, so
        // m1 is returned.
        assertEquals("m1", AppUtils.getNodeText("message", root));
        // An absent tag gives the empty string, not null.
        assertEquals("", AppUtils.getNodeText("version", root));
    }
}
