/*
 * Runs ChannelsActivity's main-screen jobs one by one under Robolectric, each as far as it gets.
 * Every test opens the activity through open(), whose create is expected to throw partway, so the
 * activity object exists without a full layout. Tests then call its methods and static accessors
 * and check the state, dialogs, toasts and started activities left behind. The @Before step resets
 * the shared AppConfig singleton to hold one empty channel group with id 5668, which tests fill
 * with channels from channel(). Delayed dialogs and posts are released by running the main looper,
 * with idleFor where a delay is involved.
 */
package com.media.RadugaTVBox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.media.RadugaTVBox.service.AppConfig;
import com.media.RadugaTVBox.service.Channel;
import com.media.RadugaTVBox.service.ChannelGroup;
import com.media.RadugaTVBox.service.ChannelGuide;
import com.media.RadugaTVBox.service.Program;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The main-screen jobs through ChannelsActivity, each up to where it stops (see HIDDEN-STRINGS.md point 7). */
@RunWith(RobolectricTestRunner.class)
public class ChannelsActivityTest {
    /**
     * This group object is the one registered in AppConfig, so channels added to it are seen by
     * the activity's lookups.
     */
    private ChannelGroup all;

    @Before
    public void channels() {
        // the channel store the screen reads: the "all channels" group (5668) of the shared ChannelGuide
        AppConfig.getInstance().getResponseData().getChannelGroups().clear();
        all = new ChannelGroup();
        all.setId(5668);
        AppConfig.getInstance().getResponseData().getChannelGroups().add(all);
    }

    /**
     * Id and number are set apart, which the number tests rely on: a channel with id 300 is shown
     * as number 123.
     */
    static Channel channel(int id, int number, String title, boolean isProtected) {
        Channel channel = new Channel();
        channel.setId(id);
        channel.setNumber(number);
        channel.setTitle(title);
        channel.setProtected(isProtected);
        return channel;
    }

    /** Opens the screen: onCreate stops while inflating its layout (EPGListView.java:85 parseColor of an erased colour). */
    static ChannelsActivity open() {
        ActivityController<ChannelsActivity> controller = Robolectric.buildActivity(ChannelsActivity.class);
        // assertThrows both runs create and requires it to fail, so a create that completes fails
        // the test here; controller.get still returns the half-created instance.
        assertThrows(RuntimeException.class, controller::create);
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog last shown (some are shown 200 ms late). */
    private static AlertDialog latestDialog() {
        // idleFor runs tasks posted with up to 300 ms delay, which covers the dialogs shown 200 ms
        // late, before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a dialog button; AlertDialog hands the click on through its handler. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // idle runs the click handling that the dialog posted to the main looper.
        idle();
    }

    @Test
    public void openingTheScreenRegistersItBeforeItsLayoutStops() {
        ChannelsActivity activity = open();
        // onCreate stores the activity as the AppConfig context before it throws.
        assertSame(activity, AppConfig.getInstance().getContext());
        // the network-lost receiver is registered for connectivity changes
        List<ShadowApplication.Wrapper> receivers = shadowOf(activity.getApplication()).getRegisteredReceivers();
        boolean found = false;
        for (ShadowApplication.Wrapper wrapper : receivers) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            // Only a receiver bound to this activity counts, and its filter must carry
            // CONNECTIVITY_ACTION.
            if (receiver instanceof NetworkLossReceiver && ((NetworkLossReceiver) receiver).activity == activity) {
                found = wrapper.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION);
            }
        }
        assertTrue(found);
    }

    @Test
    public void watchingAProtectedChannelAsksForTheCodeThenRequestsTheStream() {
        ChannelsActivity activity = open();
        Channel adult = channel(7, 7, "Night", true);
        all.getChannels().add(adult);
        // The channel is protected, so a code prompt appears; position 3 is read back later
        // through getSelectedPosition.
        activity.playChannel(adult, 100L, true, 3);
        AlertDialog prompt = latestDialog();
        ((EditText) prompt.findViewById(R.id.password)).setText(" 1234 ");
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        // the stream request goes out with the code (and stops at its erased URL format in AppConfig.requestStreamUrl)
        assertEquals("1234", activity.getParentalCode());
        assertSame(adult, ChannelsActivity.getSelectedChannel(activity));
        assertEquals(3, ChannelsActivity.getSelectedPosition(activity));
    }

    /** A stream reply that carries an error (its server name) and no message shows the error and plays nothing. */
    @Test
    public void anErrorReplyToAStreamRequestShowsTheError() {
        ChannelsActivity activity = open();
        ChannelGuide reply = new ChannelGuide();
        reply.setSourceType(RequestType.URL_PROTECTED);
        reply.setServerName("3");
        // A URL_PROTECTED reply with a server name and no message is treated as an error and shows
        // R.string.error.
        activity.onAdded(reply);
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedDigitsSwitchToTheChannelOfThatNumber() {
        ChannelsActivity activity = open();
        Channel sport = channel(40, 12, "Sport", false);
        all.getChannels().add(channel(41, 1, "News", false));
        all.getChannels().add(sport);
        assertTrue(activity.addDigit(1));
        assertTrue(activity.addDigit(2));
        // Digits build the number in entry order: 1, then 1*10 + 2 = 12.
        assertEquals(12, ChannelsActivity.getPendingValue(activity));
        // After a 2000 ms pause the pending number is taken, reset to 0, and the channel numbered
        // 12 (id 40) is selected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // the number is taken after the pause; the channel's stream is requested (its URL format is erased)
        assertEquals(0, ChannelsActivity.getPendingValue(activity));
        assertSame(sport, ChannelsActivity.getSelectedChannel(activity));
    }

    @Test
    public void findingAChannelByNameShowsItAndSwitchesToIt() {
        ChannelsActivity activity = open();
        Channel music = channel(52, 5, "Music Box", false);
        all.getChannels().add(channel(51, 4, "Movies", false));
        all.getChannels().add(music);
        activity.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
        AlertDialog dialog = latestDialog();
        // The search dialog's view holds the text field as child 0 and the label with the best
        // match as child 1.
        LinearLayout layout = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) layout.getChildAt(0)).setText("mus");
        assertEquals("Music Box", ((TextView) layout.getChildAt(1)).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertSame(music, ChannelsActivity.getSelectedChannel(activity));
    }

    @Test
    public void aProtectedArchiveProgrammeIsRequestedWithTheCode() {
        ChannelsActivity activity = open();
        Channel film = channel(9, 9, "Films", true);
        all.getChannels().add(film);
        Program program = new Program();
        program.setStartTime(5000);
        program.setEndTime(8600);
        // The programme runs from 5000 to 8600 s, one hour, and the TimedChannel starts at the
        // same 5000.
        activity.playProgram(program, new TimedChannel(film, 5000L));
        AlertDialog prompt = latestDialog();
        ((EditText) prompt.findViewById(R.id.password)).setText("42");
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        assertEquals("42", activity.getParentalCode());
        // an archive channel is time-shifted once its URL reply sets the play mode
        activity.playMode = 2;
        assertTrue(activity.isTimeShifted(9));
        assertEquals(5000L, activity.getShiftedTime(9));
    }

    @Test
    public void vodPagesWrapAroundAndOpenOnEnter() {
        ChannelsActivity activity = open();
        TextView label = new TextView(activity);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // The listener covers 3 pages: right from page 3 wraps to 1, left from 1 wraps to 3, and
        // left again gives 2.
        VodPageKeyListener keys = new VodPageKeyListener(activity, 3, label);
        ChannelsActivity.setVodPage(activity, 3);
        keys.onKey(dialog, KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(1, ChannelsActivity.getVodPage(activity));
        keys.onKey(dialog, KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(3, ChannelsActivity.getVodPage(activity));
        keys.onKey(dialog, KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(2, ChannelsActivity.getVodPage(activity));
        assertFalse(activity.isBusy());
        // ENTER is consumed and starts a page request, seen as isBusy turning true.
        assertTrue(keys.onKey(dialog, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)));
        // the page is requested (its URL format is erased, AppConfig.requestVodMoviesGenre)
        assertTrue(activity.isBusy());
    }

    @Test
    public void filmSearchSelectsTheSearchGroup() {
        ChannelsActivity activity = open();
        ChannelsActivity.selectVodGroup(activity, 6003);
        AlertDialog dialog = latestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("  matrix ");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(6003, ChannelsActivity.getCurrentGroup(activity));
    }

    /** MENU opens the menu (its layout stops at an erased service name, MenuDialog.java:104); a button sets the mode and cancels it. */
    private static void chooseInMenu(ChannelsActivity activity, DialogType mode) {
        // onKeyDown throws a NullPointerException while building the menu, but the menu dialog
        // stays on the activity, where getMenuDialog reads it; cancel then leads to the action of
        // the chosen mode, as the tests below check.
        assertThrows(NullPointerException.class, () -> activity.onKeyDown(KeyEvent.KEYCODE_MENU,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        MenuDialog menu = ChannelsActivity.getMenuDialog(activity);
        MenuDialog.setMode(menu, mode);
        menu.refreshing = true;
        menu.cancel();
        idle();
    }

    @Test
    public void theMenusSettingsEntryOpensTheSettings() {
        ChannelsActivity activity = open();
        chooseInMenu(activity, DialogType.eSettings);
        // Settings is opened with startActivityForResult under REQUEST_SETTINGS.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AppSettings.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(ChannelsActivity.REQUEST_SETTINGS, started.requestCode);
    }

    @Test
    public void theFontSizeEntrySavesTheChosenFactor() {
        ChannelsActivity activity = open();
        chooseInMenu(activity, DialogType.eFontSize);
        AlertDialog dialog = latestDialog();
        // The row at position 4 is picked; the saved factor is 5, one more than the position.
        dialog.getListView().performItemClick(null, 4, 4);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(5, AppUtils.getFontSizeFactor(activity));
    }

    @Test
    public void theRadioGroupLoadsTheRadioListFromTheCache() {
        ChannelsActivity activity = open();
        // the radio group (5678) asks for the list; requestRadioList(false) answers at once with UPDATE_RADIO_LIST,
        // and showing its groups needs the layout
        assertThrows(NullPointerException.class, () -> activity.selectGroup(5678));
        assertEquals(ChannelsActivity.STATE_RADIO, activity.state);
    }

    @Test
    public void anotherStreamLanguageRestartsTheScreen() throws Exception {
        ChannelsActivity activity = open();
        Channel news = channel(3, 3, "News", false);
        news.getUrls().add("de");
        all.getChannels().add(news);
        activity.playChannel(news, 0L, false, 0);
        activity.onKeyDown(KeyEvent.KEYCODE_LANGUAGE_SWITCH,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_LANGUAGE_SWITCH));
        RadioGroup languages = (RadioGroup) shadowOf(latestDialog()).getView();
        // Clicking the first language entry schedules the redirect.
        languages.getChildAt(0).performClick();
        // ChannelRedirectTask runs on a timer 200 ms later
        Thread.sleep(600);
        idle();
        ShadowActivity.IntentForResult restart = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChannelsActivity.class.getName(), restart.intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.intent.getFlags());
        // The restart is the same screen with exactly FLAG_ACTIVITY_CLEAR_TOP and request code 33.
        assertEquals(33, restart.requestCode);
    }

    @Test
    public void theAudioTrackChosenIsReappliedToThePlayer() {
        ChannelsActivity activity = open();
        ChannelsActivity.restartPlayback(activity, new android.media.MediaPlayer(), 0, 2);
        // the delayed runnables apply the index through AudioTrackHelper (its reflection names are erased)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the delayed runnables have run, the stored index is still the 2 that was passed
        // in.
        assertEquals(2, ChannelsActivity.getAudioTrackIndex(activity));
    }

    @Test
    public void thePieMenuListsAtMostEightFavouriteChannels() {
        ChannelsActivity activity = open();
        List<Channel> favorites = AppConfig.getInstance().getResponseData().getFavoriteChannels();
        favorites.clear();
        for (int i = 0; i < 10; i++) {
            favorites.add(channel(100 + i, i, "Fav " + i, false));
        }
        // Ten favourites are capped at 8 entries; item 3 keeps index 3.
        assertEquals(8, activity.getCount());
        assertEquals("Fav 3", activity.getItem(3).getTitle());
        assertEquals(3, activity.getItem(3).getIndex());
        // The favourites list lives in the shared AppConfig, so it is cleared for later tests.
        favorites.clear();
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void channelNumbersTakeAtMostThreeDigitsAndMatchTheShownNumber() {
        ChannelsActivity activity = open();
        Channel first = channel(300, 123, "One", false);
        all.getChannels().add(first);
        assertTrue(activity.addDigit(1));
        assertTrue(activity.addDigit(2));
        assertTrue(activity.addDigit(3));
        // A fourth digit is refused and the pending value stays 123.
        assertFalse(activity.addDigit(4));
        assertEquals(123, ChannelsActivity.getPendingValue(activity));
        assertSame(first, activity.findChannelByNumber(123));
        // Lookup goes by the shown number, not the id: 300 is only an id here, so nothing is
        // found.
        assertNull(activity.findChannelByNumber(300));
    }

    @Test
    public void findingByNamePrefersATitleThatStartsWithTheText() {
        ChannelsActivity activity = open();
        Channel inside = channel(1, 1, "Discovery Science", false);
        Channel start = channel(2, 2, "Science Plus", false);
        all.getChannels().add(inside);
        all.getChannels().add(start);
        // Matching ignores case; "SCIENCE" occurs in both titles, and the one that starts with it
        // wins even though it was added later.
        assertSame(start, activity.findChannel("SCIENCE"));
        assertSame(inside, activity.findChannel("covery"));
        assertNull(activity.findChannel("weather"));
        // Empty text finds no channel.
        assertNull(activity.findChannel(""));
    }

    @Test
    public void epgDaysStartAtMidnightAndStepByWholeDays() {
        long noon = 19000L * 86400L + 12 * 3600L;
        // Noon of day 19000 gives that day's midnight for offset 0 and the previous day's for -1;
        // 23:00 (noon + 11 h) is still day 19000, so +2 gives day 19002.
        assertEquals(19000L * 86400L, ChannelsActivity.epgDayStart(noon, 0));
        assertEquals(18999L * 86400L, ChannelsActivity.epgDayStart(noon, -1));
        assertEquals(19002L * 86400L, ChannelsActivity.epgDayStart(noon + 11 * 3600L, 2));
    }

    @Test
    public void leftAndRightMoveBetweenGroupsChannelsAndEpgWithinTheEnds() {
        // Panels run 0 to 2, and moves past either end stay at that end.
        assertEquals(1, ChannelsActivity.nextPanel(0, true));
        assertEquals(2, ChannelsActivity.nextPanel(1, true));
        assertEquals(2, ChannelsActivity.nextPanel(2, true));
        assertEquals(0, ChannelsActivity.nextPanel(1, false));
        assertEquals(0, ChannelsActivity.nextPanel(0, false));
    }

    @Test
    public void aspectModesSizeThePictureInTheFrame() {
        // 1280x720 frame, 4:3 video of 640x480
        assertArrayEquals(new int[]{960, 720}, ChannelsActivity.videoSize(0, 1280, 720, 640, 480));
        assertArrayEquals(new int[]{1280, 960}, ChannelsActivity.videoSize(1, 1280, 720, 640, 480));
        assertArrayEquals(new int[]{960, 720}, ChannelsActivity.videoSize(2, 1280, 720, 640, 480));
        assertArrayEquals(new int[]{1280, 720}, ChannelsActivity.videoSize(3, 1280, 720, 640, 480));
        assertArrayEquals(new int[]{640, 480}, ChannelsActivity.videoSize(8, 1280, 720, 640, 480));
        // Mode 9 gives a full-height 4:3 box, 960x720, even for a 16:9 source.
        assertArrayEquals(new int[]{960, 720}, ChannelsActivity.videoSize(9, 1280, 720, 1920, 1080));
        // no video size yet: the frame's own shape
        assertArrayEquals(new int[]{1280, 720}, ChannelsActivity.videoSize(0, 1280, 720, 0, 0));
    }
}
