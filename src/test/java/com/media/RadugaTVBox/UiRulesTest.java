/*
 * Checks rules the menus, the pie menu, the archive and the OSD rely on, each test with its own
 * objects. The pie test compares the angle a slice is drawn at with the angle it is hit-tested at,
 * after normalising both to [0, 2π). The favourites test uses the CategoryPager singleton and
 * clears its TV favourites at the end so later tests start without them. The archive test steps
 * the shown day with the key listener and reads the dialog's selected timestamp, and the OSD test
 * advances the main looper clock around the message's timeout.
 */
package com.media.RadugaTVBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.media.RadugaTVBox.service.Channel;
import com.media.RadugaTVBox.utils.OsdDisplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Rules that the menus, the pie menu, the archive and the OSD rest on. */
@RunWith(RobolectricTestRunner.class)
public class UiRulesTest {
    private static final double TWO_PI = Math.PI * 2;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Maps any angle into [0, 2π); adding TWO_PI after the first % handles negative remainders,
     * for example -π/2 % 2π = -π/2, then + 2π gives 3π/2.
     */
    private static double normal(double angle) {
        return (angle % TWO_PI + TWO_PI) % TWO_PI;
    }

    /** PieMenu draws slice i from startOffset + i*180/n (Canvas degrees) and hit-tests from startAngle - i*pi/n: both must name the same slice. */
    @Test
    public void pieSlicesAreDrawnWhereTheyAreTouched() {
        int n = 4;
        for (Side side : Side.values()) {
            for (int i = 0; i < n; i++) {
                // Canvas degrees run clockwise with y pointing down, so they are negated to become
                // mathematical angles; i + 0.5 takes the slice's centre, for n = 4 slice 0 sits
                // 22.5 degrees past startOffset.
                double drawn = normal(Math.toRadians(-(Side.startOffset(side) + (i + 0.5) * 180.0 / n)));
                // π / n radians equals 180 / n degrees, so both formulas step by the same slice
                // width.
                double tested = normal(Side.startAngle(side) - (i + 0.5) * Math.PI / n);
                assertEquals(side + " slice " + i, drawn, tested, 1e-9);
                assertTrue(side + " slice " + i, Side.containsAngle(side, tested));
                // The direction half a turn away from any slice centre lies outside the side's
                // half-disc.
                assertFalse(side + " opposite of slice " + i, Side.containsAngle(side, normal(tested + Math.PI)));
            }
        }
        // the half-disc opens away from the centre that PieMenu gives each side
        assertTrue(Side.containsAngle(Side.RIGHT, Math.PI));
        assertTrue(Side.containsAngle(Side.TOP, 1.5 * Math.PI));
        assertTrue(Side.containsAngle(Side.BOTTOM, 0.5 * Math.PI));
        assertTrue(Side.containsAngle(Side.TOP_RIGHT, 0));
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, Side.defaultGravity(Side.RIGHT));
        assertEquals(Gravity.TOP | Gravity.RIGHT, Side.defaultGravity(Side.TOP_RIGHT));
    }

    /** The favourite ids that the server sends decide which channels are marked (ChannelGuide) and go back in the URLs. */
    @Test
    public void favouritesAreKeptPerCategoryAndMatchWholeIds() {
        CategoryPager pager = CategoryPager.getInstance();
        pager.setFavorites("12,345", CategoryType.TV);
        pager.setFavorites("", CategoryType.VOD);
        assertTrue(pager.isFavorite(345, CategoryType.TV));
        // 34 is not a favourite although "345" starts with it: ids match whole, not by substring.
        assertFalse(pager.isFavorite(34, CategoryType.TV));
        // Favourites are kept per category, so the TV id 12 is not a VOD favourite.
        assertFalse(pager.isFavorite(12, CategoryType.VOD));
        // Clears the singleton's TV favourites so later tests see none.
        pager.setFavorites("", CategoryType.TV);
    }

    /** LEFT on the archive's programmes shows the day before, RIGHT the day after; a day older than the two weeks of archive is refused. */
    @Test
    public void archiveDaysStepByOneDayWithinTheArchive() {
        // Three days before now, in epoch seconds like the timestamps the dialog keeps.
        long shown = System.currentTimeMillis() / 1000L - 3 * 86400L;
        // The activity is only constructed, not created.
        ChannelsActivity activity = Robolectric.buildActivity(ChannelsActivity.class).get();
        ArchiveDialog dialog = new ArchiveDialog(context, activity, new TimedChannel(new Channel(), shown));
        ProgramKeyListener keys = new ProgramKeyListener(dialog);
        // the day's programmes are then read from the EPG cache, whose file name is erased (ProgramDatabase.open)
        assertThrows(RuntimeException.class,
                () -> keys.onKey(null, KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        // One DPAD_LEFT moves the timestamp back by exactly 86400 seconds.
        assertEquals(shown - 86400L, dialog.viewSelection.getTimestamp());

        // Twenty days back lies beyond the archive, so the request is refused with a toast and the
        // timestamp stays where it was.
        ArchiveDialog.loadDayOf(dialog, shown - 20 * 86400L, false);
        assertEquals(context.getString(R.string.no_archive), ShadowToast.getTextOfLatestToast());
        assertEquals(shown - 86400L, dialog.viewSelection.getTimestamp());

        assertThrows(RuntimeException.class,
                () -> keys.onKey(null, KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        // DPAD_RIGHT moves forward by one day, back to the starting timestamp.
        assertEquals(shown, dialog.viewSelection.getTimestamp());
    }

    /** The EPG button of a favourite programme shows the EPG icon unless its channel has no archive. */
    @Test
    public void theEpgButtonShowsTheEpgIconWithoutAChannel() {
        // Built with no attributes and no channel, so refreshIcon takes the branch that shows the
        // EPG icon.
        EpgButton button = new EpgButton(context, null);
        button.refreshIcon();
        assertEquals(R.drawable.epg_icon, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    /** The OSD message hides itself when its time is up (OsdHandler's hide message). */
    @Test
    public void theOsdMessageHidesWhenItsTimeIsUp() {
        TextView view = new TextView(context);
        OsdDisplay osd = new OsdDisplay(view, context, null);
        osd.showMessageFor("x", 4000);
        // At 3900 ms the 4000 ms message is still visible; 200 ms more passes its timeout and the
        // hide runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(View.VISIBLE, view.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.INVISIBLE, view.getVisibility());
    }
}
