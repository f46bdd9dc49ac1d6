/*
 * Checks DayAdapter, the day list of the archive: findPosition matches a row by the exact start
 * time of its day, and getView names each row's day. Days come from
 * AppUtils.startOfDayFromEpochSeconds. The time zone test changes the JVM default zone and always
 * restores it in finally.
 */
package com.media.RadugaTVBox.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.media.RadugaTVBox.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DayAdapterTest {

    /** The archive's day list (ArchiveDialog.setupDays) follows the shown day (ProgramKeyListener): by its start, -1 when absent. */
    @Test
    public void findsTheRowOfTheDayThatStartsAtTheTime() {
        // Now in epoch seconds, the unit startOfDayFromEpochSeconds takes.
        long now = System.currentTimeMillis() / 1000L;
        ArrayList<Date> days = new ArrayList<Date>();
        // Four days, from two days back to one day ahead, so today's start lands at index 2.
        for (long day = now - 2 * 86400L; day <= now + 86400L; day += 86400L) {
            days.add(AppUtils.startOfDayFromEpochSeconds(day));
        }
        DayAdapter adapter = new DayAdapter(RuntimeEnvironment.getApplication(), days);

        assertEquals(2, adapter.findPosition(AppUtils.startOfDayFromEpochSeconds(now).getTime()));
        // One second past the day's start matches no row: only the exact start time counts.
        assertEquals(-1, adapter.findPosition(AppUtils.startOfDayFromEpochSeconds(now).getTime() + 1000L));
    }

    /** A row names its own day, also where local midnight comes after UTC midnight. */
    @Test
    public void aRowNamesItsDayInAnyTimeZone() {
        // The default zone is saved so the finally block can restore it for later tests.
        TimeZone local = TimeZone.getDefault();
        // A zone west of UTC, where local midnight comes after UTC midnight.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            ArrayList<Date> days = new ArrayList<Date>();
            days.add(AppUtils.startOfDayFromEpochSeconds(1797292800L)); // 2026-12-15, 00:00 UTC
            TextView row = (TextView) new DayAdapter(RuntimeEnvironment.getApplication(), days).getView(0, null, null);
            // The row's text must contain that day's number, not the previous day's.
            assertTrue(row.getText().toString(), row.getText().toString().contains("15"));
        } finally {
            TimeZone.setDefault(local);
        }
    }
}
