package com.media.RadugaTVBox.adapter;

import static org.junit.Assert.assertEquals;

import com.media.RadugaTVBox.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DayAdapterTest {

    /** The archive's day list (ArchiveDialog.setupDays) follows the shown day (ProgramKeyListener): by its start, -1 when absent. */
    @Test
    public void findsTheRowOfTheDayThatStartsAtTheTime() {
        long now = System.currentTimeMillis() / 1000L;
        ArrayList<Date> days = new ArrayList<Date>();
        for (long day = now - 2 * 86400L; day <= now + 86400L; day += 86400L) {
            days.add(AppUtils.startOfDayFromEpochSeconds(day));
        }
        DayAdapter adapter = new DayAdapter(RuntimeEnvironment.getApplication(), days);

        assertEquals(2, adapter.findPosition(AppUtils.startOfDay(now).getTime()));
        assertEquals(0, adapter.findPosition(days.get(0).getTime()));
        assertEquals(-1, adapter.findPosition(AppUtils.startOfDay(now).getTime() + 1000L));
        assertEquals(-1, adapter.findPosition(AppUtils.startOfDay(now + 2 * 86400L).getTime()));
        assertEquals(days.get(3), adapter.getItem(3));
    }
}
