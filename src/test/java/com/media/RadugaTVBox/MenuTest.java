/*
 * Checks the main menu's horizontal list, the group chooser's click handler and the film code
 * prompt under Robolectric, calling their adapter and listener classes directly instead of opening
 * the dialogs. Each test builds its views against the application context. It then runs the main
 * looper through idle() so that posted layout, click and dialog work finishes before the asserts
 * read the result. The touch helper turns a position along the list into a MotionEvent in screen
 * coordinates, so a down, move and up sequence reaches MenuListView as a finger would. The film
 * test gets its activity from ChannelsActivityTest.open().
 */
package com.media.RadugaTVBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.media.RadugaTVBox.service.ChannelGroup;
import com.media.RadugaTVBox.service.Video;
import com.media.RadugaTVBox.utils.MenuListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The alternative main menu's list, the group chooser and the film code prompt, through their own classes (the menu and chooser dialogs stop at an erased inflater name). */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Shared by every test; views and string lookups all use the Robolectric application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Advances the paused main looper by one second and runs everything that falls due, so
     * messages posted with a delay of up to a second also run; a plain idle() would leave them
     * queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The index counts laid-out children, not adapter positions, so after a scroll child 0 is
     * whichever entry is first on screen.
     */
    private static String label(MenuListView list, int child) {
        return ((Button) list.getChildAt(child).findViewById(R.id.btn)).getText().toString();
    }

    // x is taken from the list's left edge, as the user sees it
    private static void touch(View view, int action, float x) {
        // Gets the view's screen origin so x can be given relative to the list; y is fixed 60 px
        // down, the middle of the 120 px tall list, so every event lands inside a row.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant and meta state is 0; each call sends one
        // separate event straight to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + x, at[1] + 60, 0));
    }

    /** The menu's entries (MainMenuDialog -> MenuButtonAdapter) lie side by side in MenuListView; a drag scrolls them and a tap names the entry under it. */
    @Test
    public void theMainMenuListScrollsAndATapNamesTheEntryUnderIt() {
        MenuListView list = new MenuListView(context, null);
        // The dialog gets a null activity; only the entries it hands the adapter are used here.
        list.setAdapter(new MenuButtonAdapter(new MainMenuDialog(context, (ChannelsActivity) null)));
        // The 400 x 120 px layout params set the list's width, and the visible child count
        // asserted below depends on that width.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list, new FrameLayout.LayoutParams(400, 120));
        idle();
        // each entry is 162 px wide (150dp button + 2 x 6dp padding): three of five fit into 400 px
        assertEquals(3, list.getChildCount());
        assertEquals(context.getString(R.string.channels), label(list, 0));
        assertEquals(context.getString(R.string.settings), label(list, 2));

        // A 200 px drag to the left: entry 0 moves from 0..162 to -200..-38 and leaves the screen,
        // so the vod entry becomes child 0 with its left edge at 162 - 200 = -38.
        touch(list, MotionEvent.ACTION_DOWN, 300);
        touch(list, MotionEvent.ACTION_MOVE, 100);
        idle();
        assertEquals(context.getString(R.string.vod), label(list, 0));
        assertEquals(-38, list.getChildAt(0).getLeft());

        // A one-element array, because the lambda can only write to an effectively final holder;
        // -1 means no click arrived.
        int[] clicked = {-1};
        list.setOnItemClickListener((parent, view, position, id) -> clicked[0] = position);
        // Visible entries now start at -38, 124 and 286, so x = 150 falls in the second one, and
        // that entry is adapter position 2 because position 0 has scrolled away.
        touch(list, MotionEvent.ACTION_DOWN, 150);
        touch(list, MotionEvent.ACTION_UP, 150);
        idle();
        assertEquals(2, clicked[0]);

        // a drag past the end stops with the last entry at the right edge
        touch(list, MotionEvent.ACTION_DOWN, 390);
        touch(list, MotionEvent.ACTION_MOVE, 10);
        touch(list, MotionEvent.ACTION_MOVE, -1000);
        idle();
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals(context.getString(R.string.exit), ((Button) last.findViewById(R.id.btn)).getText().toString());
        // The right edge equals the list's 400 px width, so the scroll was clamped at the end
        // instead of moving the last entry further left.
        assertEquals(400, last.getRight());
    }

    /** A click on a group in the chooser hands that group to the screen: state eGroups, loaded, and the dialog is cancelled. */
    @Test
    public void aClickedGroupIsChosenAndClosesTheChooser() {
        // Three groups that carry only ids; the first id is the same value passed as the current
        // group below.
        ArrayList<ChannelGroup> groups = new ArrayList<>();
        for (int id : new int[]{5668, 7, 9}) {
            ChannelGroup group = new ChannelGroup();
            group.setId(id);
            groups.add(group);
        }
        GroupSelectDialog dialog = new GroupSelectDialog(context, null, groups, 5668);
        boolean[] cancelled = {false};
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        // The click handler reads the clicked item from the parent view, so the ListView needs an
        // adapter over the same list as the dialog.
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, groups));

        // Position 2 selects the third group; the row view is null because only the parent and
        // position are used.
        new GroupItemClickListener(dialog).onItemClick(listView, null, 2, 2);
        idle();
        assertSame(groups.get(2), dialog.getSelectedGroup());
        assertEquals(DisplayState.eGroups, dialog.getState());
        assertTrue(dialog.isLoaded());
        assertTrue(cancelled[0]);
    }

    /** A film without a URL asks for the code when its dialog closes; OK with no code warns, OK with a code requests the film with it. */
    @Test
    public void aFilmWithoutUrlAsksForTheCodeAndRequestsItWithTheCode() {
        ChannelsActivity activity = ChannelsActivityTest.open();
        // The Video is built empty, so the film has no URL.
        VideoFileDialog films = new VideoFileDialog(activity, activity, new Video());
        // busy is set before the cancel so the listener sees the dialog in that state when it
        // decides to prompt.
        films.busy = true;
        new VideoDialogCancelListener(activity, activity).onCancel(films);
        idle();
        // The code prompt is the latest AlertDialog shown by the cancel listener.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(context.getString(R.string.parental_code_empty), ShadowToast.getTextOfLatestToast());
        // After the empty OK only a toast is shown and the activity's parental code stays empty.
        assertEquals("", activity.getParentalCode());

        ((EditText) prompt.findViewById(R.id.password)).setText(" 1234 ");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1234", activity.getParentalCode());
    }
}
