/*
 * Drives the AppConfig singleton with a stub listener. sendLogin shows a progress dialog and later
 * reports its reply through onRemoved. handleResponse passes each reply to the parser for its
 * request type and then to onAdded. getInstance returns one shared object, so the listener and the
 * response guide carry over between tests, and each test sets its own listener first. The helpers
 * put one item into each of five guide lists and count them, which shows which list a parser
 * cleared.
 */
package com.media.RadugaTVBox.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.media.RadugaTVBox.R;
import com.media.RadugaTVBox.RequestType;
import com.media.RadugaTVBox.ServiceCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    /**
     * Keeps the last guide passed to each callback; a field stays null until its callback runs,
     * which tells the tests which path a reply took.
     */
    static class Replies implements ServiceCallback {
        ChannelGuide added;
        ChannelGuide removed;

        public void onAdded(ChannelGuide guide) {
            added = guide;
        }

        public void onRemoved(ChannelGuide guide) {
            removed = guide;
        }
    }

    // Log in: the request shows its progress text, its URL format is erased, so no reply comes
    // and the empty reply reaches the screen's onRemoved as a LOGIN reply.
    @Test
    public void loginShowsProgressAndReportsTheEmptyReply() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig config = AppConfig.getInstance();
        Replies replies = new Replies();
        config.setContext(activity);
        config.setListener(replies);
        config.setUsername("user");
        config.setPassword("secret");
        config.sendLogin();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        assertEquals(activity.getString(R.string.msg_login), shadowOf((ProgressDialog) dialog).getMessage());

        // The reply comes back later, so the loop runs queued main-thread work and sleeps between
        // checks, for up to 500 rounds of 10 ms (about five seconds), until onRemoved has fired.
        for (int i = 0; i < 500 && replies.removed == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(replies.added);
        assertEquals(RequestType.LOGIN, replies.removed.getSourceType());
        assertTrue(replies.removed.isEnabled());
        // By the time the reply is reported, the progress dialog has been dismissed and the config
        // is still not logged in.
        assertFalse(dialog.isShowing());
        assertFalse(config.isLoggedIn());
    }

    // A reply reaches the parser of its kind (RequestTypeSwitchMap), then the listener's onAdded.
    @Test
    public void eachReplyKindReachesItsParser() throws Exception {
        AppConfig config = AppConfig.getInstance();
        Replies replies = new Replies();
        config.setListener(replies);
        // The guide the parsers write into belongs to the singleton, so filling it here sets what
        // each parser starts from.
        ChannelGuide guide = config.getResponseData();

        fill(guide);
        config.handleResponse(new JsonRequestTask(config, RequestType.SETTINGS_SET_MULTIPLE, ""), new JSONObject());
        assertEquals(RequestType.SETTINGS_SET_MULTIPLE, replies.added.getSourceType());
        assertFalse(replies.added.isEnabled());
        assertEquals("", replies.added.getServerName());
        // This kind clears none of the five lists and reports a guide that is not enabled and has
        // an empty server name.
        assertEquals(5, filled(guide));

        RequestType[] kinds = {RequestType.EPG, RequestType.EPG_NO_DATABASE, RequestType.EPG_SILENT,
                RequestType.EPG_SILENT_FOR_RECENT_PROGRAM, RequestType.VOD_MOVIES_GENRE, RequestType.VOD_FILM_DATA,
                RequestType.EPG_CURRENT, RequestType.EPG_SEARCH};
        for (RequestType kind : kinds) {
            fill(guide);
            config.handleResponse(new JsonRequestTask(config, kind, ""), new JSONObject());
            assertEquals(kind, replies.added.getSourceType());
            // Each of these kinds empties exactly one of the five lists, so the count drops from 5
            // to 4; the kind's name labels any failure.
            assertEquals(kind.name(), 4, filled(guide));
        }
        assertEquals(1, guide.getPageCount());
    }

    // A stream entry of the account reply whose size or level is not a number keeps its defaults.
    @Test
    public void aStreamEntryWithTextForItsNumbersKeepsTheirDefaults() throws Exception {
        ChannelEntry entry = new ChannelEntry(new JSONObject().put("", "HD"));
        assertEquals("HD", entry.getTitle());
        assertEquals(-1, entry.getLevel());
    }

    /**
     * Sums the sizes of the five lists that fill sets up; 5 means no list was cleared.
     */
    private static int filled(ChannelGuide guide) {
        return guide.getPrograms().size() + guide.getVideos().size() + guide.getRecentVideos().size()
                + guide.getSelectedIds().size() + guide.getFavoriteChannels().size();
    }

    /**
     * Empties and refills each list with one item, so every check starts from exactly five items,
     * whatever earlier replies left behind.
     */
    private static void fill(ChannelGuide guide) {
        guide.getPrograms().clear();
        guide.getPrograms().add(new Program());
        guide.getVideos().clear();
        guide.getVideos().add(new Video());
        guide.getRecentVideos().clear();
        guide.getRecentVideos().add(new Video());
        guide.getSelectedIds().clear();
        guide.getSelectedIds().add(7);
        guide.getFavoriteChannels().clear();
        guide.getFavoriteChannels().add(new Channel());
    }
}
