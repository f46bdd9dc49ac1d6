/*
 * Exercises AppSettings, the preference activity, together with its change, click and server reply
 * listeners. openSettings builds the activity and expects create to throw a NullPointerException
 * part way through onCreate, then keeps using that instance with its preferences already loaded.
 * result() finishes the activity and returns the single extra it reports back, so each new
 * scenario opens a fresh instance before reading a result again. The last two tests check
 * QualityConfig's time zone and time shift lists and the order of the language layout's radio
 * buttons.
 */
package com.media.RadugaTVBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.widget.RadioGroup;

import com.media.RadugaTVBox.service.AppConfig;
import com.media.RadugaTVBox.service.ChannelGuide;
import com.media.RadugaTVBox.service.QualityConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    // onCreate stops at AppSettings.java:249 (findPreference of an erased key gives null)
    private static AppSettings openSettings() {
        // buildActivity only constructs the activity; create runs inside assertThrows, so onCreate
        // runs up to the throwing call.
        ActivityController<AppSettings> controller = Robolectric.buildActivity(AppSettings.class);
        assertThrows(NullPointerException.class, controller::create);
        // The half-created instance is returned; it already holds the preference screen the other
        // tests read.
        return controller.get();
    }

    // the single value finish() answers with: every extra key is erased, so the last put wins
    private static Object result(AppSettings settings) {
        // finish answers with the activity result; -1 is Activity.RESULT_OK.
        settings.finish();
        assertEquals(-1, shadowOf(settings).getResultCode());
        Bundle extras = shadowOf(settings).getResultIntent().getExtras();
        // Exactly one extra is expected, and its key is not named here, so the value under the
        // first key is taken.
        assertEquals(1, extras.size());
        return extras.get(extras.keySet().iterator().next());
    }

    @Test
    public void openSettingsLoadsThePreferencesAndTakesOverTheService() {
        AppSettings settings = openSettings();
        // Opening the settings points the AppConfig singleton's context at this activity.
        assertSame(settings, AppConfig.getInstance().getContext());
        PreferenceScreen screen = settings.getPreferenceScreen();
        assertEquals(8, screen.getPreferenceCount());
        // The server's quality list has not arrived, so preference 0 starts disabled.
        assertFalse(screen.getPreference(0).isEnabled()); // quality waits for the server's list
        assertEquals(3, ((ListPreference) screen.getPreference(4)).getEntries().length);
        assertTrue(screen.getPreference(5) instanceof EditTextPreference);
    }

    @Test
    public void pickEachKindOfPreference() {
        AppSettings settings = openSettings();
        // The listeners write into this QualityConfig of the shared account data, so the values
        // can be read back from it.
        QualityConfig config = AppConfig.getInstance().getAccountData().getSettings();
        // lists: what is picked is what the screen reads back next time
        new SettingsServerChangeListener(settings).onPreferenceChange(null, "7");
        new TimezoneChangeListener(settings).onPreferenceChange(null, "-180");
        new TimeshiftChangeListener(settings).onPreferenceChange(null, "3");
        assertEquals(7, config.getServerId());
        assertEquals(-180, config.getTimezone());
        assertEquals(3, config.getTimeshift());
        assertEquals(true, result(settings));

        // A fresh instance, so this result reflects only the two listeners called on it.
        settings = openSettings();
        new LanguageSettingChangeListener(settings, "English").onPreferenceChange(null, "English");
        new SourceSettingChangeListener(settings, "x").onPreferenceChange(null, "x");
        assertEquals(5, result(settings)); // same values: nothing to report
        // A new value that differs from the one the listener was built with makes the result true.
        new LanguageSettingChangeListener(settings, "English").onPreferenceChange(null, "Deutsch");
        assertEquals(true, result(settings));

        settings = openSettings();
        // A null preference is enough for this click listener, which by itself makes the result
        // true.
        new SettingsClickListener(settings).onPreferenceClick(null);
        assertEquals(true, result(settings));
        // the start-on-boot switch is the one the boot receiver reads
        PreferenceScreen screen = settings.getPreferenceScreen();
        // Clicking preference 7 toggles it, and AppUtils.isAutostartEnabled reads the setting it
        // stores.
        screen.getPreference(7).performClick(screen);
        assertTrue(AppUtils.isAutostartEnabled(settings));

        // the parental code: its own edit dialog closes, the change dialog stops at PasswordChangeDialog.java:73
        EditTextPreference password = (EditTextPreference) screen.getPreference(5);
        password.setOnPreferenceClickListener(new SettingsPreferenceClickListener(settings));
        // The click is expected to throw a NullPointerException after the preference's own edit
        // dialog has been opened and closed.
        assertThrows(NullPointerException.class, () -> password.performClick(screen));
        Dialog editDialog = ShadowDialog.getLatestDialog();
        assertFalse(editDialog.isShowing());
    }

    @Test
    public void serverRepliesAreAnsweredByRequestType() {
        AppSettings settings = openSettings();
        // A ChannelGuide serves as the reply; its source type selects which branch of onAdded
        // handles it.
        ChannelGuide reply = new ChannelGuide();
        reply.setSourceType(RequestType.SETTINGS_SET_PARENT_CODE);
        settings.onAdded(reply);
        assertEquals(settings.getString(R.string.parental_code_changed_ok), ShadowToast.getTextOfLatestToast());

        // Clears the toast record so the count below covers only these two replies.
        ShadowToast.reset();
        reply.setSourceType(RequestType.GET_QUALITY_TV); // no quality list yet: the list stays as it is
        settings.onAdded(reply);
        reply.setSourceType(RequestType.LOGIN);
        settings.onAdded(reply);
        assertEquals(0, ShadowToast.shownToastCount());

        // From here the server name is set and the language field carries the message: an empty
        // one shows the generic error string, a text is shown as it is.
        reply.setServerName("17");
        reply.setLanguage("");
        settings.onAdded(reply); // an error without text
        assertEquals(settings.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        reply.setLanguage("Wrong code");
        reply.setSourceType(RequestType.SETTINGS_SET_PARENT_CODE);
        settings.onAdded(reply);
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
        // Two toasts in all: the parent-code reply that carries an error shows only its text, not
        // the success message.
        assertEquals(2, ShadowToast.shownToastCount()); // no success toast after an error
    }

    @Test
    public void timeZoneAndHourLists() {
        // A fresh config whose time zone has never been set.
        QualityConfig config = new QualityConfig();
        ArrayList<String> minutes = config.getTimezoneValues();
        ArrayList<String> labels = config.getTimezoneNames();
        assertEquals(24, minutes.size());
        assertEquals(24, labels.size());
        for (int i = 0; i < 24; i++) {
            int m = Integer.parseInt(minutes.get(i));
            // Offsets are whole hours in minutes: -720 / 60 + 12 = 0 and 660 / 60 + 12 = 23, so
            // index 12 is offset 0.
            assertEquals(i, m / 60 + 12); // the index AppSettings selects for an offset
            // Labels are the signed hour count, from "-12" to "11".
            assertEquals(Integer.toString(m / 60), labels.get(i));
        }
        assertEquals("-720", minutes.get(0));
        assertEquals("660", minutes.get(23));
        // An unset time zone reads 0, which maps to index 12 and the "0" entry.
        assertEquals("0", minutes.get(config.getTimezone() / 60 + 12)); // no zone yet: UTC

        ArrayList<String> hours = config.getTimeshiftNames();
        assertEquals(24, hours.size());
        for (int i = 0; i < 24; i++) {
            // Time shift entries are plain hour counts from "0" to "23", so the index equals the
            // shift.
            assertEquals(Integer.toString(i), hours.get(i));
        }
    }

    @Test
    public void chooseLanguageStopsAtTheInflaterLookUp() {
        Context context = RuntimeEnvironment.getApplication();
        // LanguageDialogBuilder.java:62: the inflater service name is erased
        assertThrows(NullPointerException.class, () -> new LanguageChangeDialog(null, context));
        // the choice is the checked button's place in the group: 1 and 2 have their own branches
        RadioGroup group = (RadioGroup) LayoutInflater.from(context).inflate(R.layout.change_language, null);
        assertEquals(3, group.getChildCount());
        // The child order fixes the choice values: Russian 0, English 1, German 2.
        assertEquals(0, group.indexOfChild(group.findViewById(R.id.opt_ru)));
        assertEquals(1, group.indexOfChild(group.findViewById(R.id.opt_en)));
        assertEquals(2, group.indexOfChild(group.findViewById(R.id.opt_deu)));
    }
}
