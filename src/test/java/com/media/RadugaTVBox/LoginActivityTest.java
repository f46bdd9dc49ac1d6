/*
 * Runs the login screen's actions under Robolectric and checks what each one leaves in the default
 * SharedPreferences, AppConfig, toasts and started activities. Every test opens the screen through
 * StartTest.startLoginScreen. It then clicks views, changes the language spinner or feeds
 * ChannelGuide replies to onAdded the way server answers arrive. prefs reads the same default
 * preferences file that the activity writes.
 */
package com.media.RadugaTVBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.media.RadugaTVBox.service.AppConfig;
import com.media.RadugaTVBox.service.ChannelGuide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static SharedPreferences prefs(LoginActivity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void logInSavesTheCleanedEntriesAndRegistersBeforeTheNetworkCheck() throws Exception {
        LoginActivity activity = StartTest.startLoginScreen();
        ((EditText) activity.findViewById(R.id.editText1)).setText(" user ");
        ((EditText) activity.findViewById(R.id.editText2)).setText(" secret ");
        // the login button's android:onClick; the job stops at the network check (LoginActivity.java:155)
        assertThrows(RuntimeException.class, StartTest.findButton(activity.getWindow().getDecorView())::performClick);
        // user and password are put under one erased key: the password, put last, stays
        assertTrue(prefs(activity).getAll().containsValue("secret"));
        assertSame(activity, AppConfig.getInstance().getContext());
    }

    @Test
    public void rememberMeIsSavedWhenTicked() throws Exception {
        LoginActivity activity = StartTest.startLoginScreen();
        CheckBox rememberMe = activity.findViewById(R.id.checkBox1);
        // The box starts unchecked, so one click ticks it, and the saved value is the boolean
        // true.
        rememberMe.performClick();
        assertTrue(rememberMe.isChecked());
        assertTrue(prefs(activity).getAll().containsValue(true));
    }

    @Test
    public void choosingALanguageRestartsTheLoginScreen() throws Exception {
        LoginActivity activity = StartTest.startLoginScreen();
        Spinner languages = activity.findViewById(R.id.language_select);
        // no saved code: the second entry (LoginActivity.java:407-408); its first report is ignored
        assertEquals(1, languages.getSelectedItemPosition());
        // Position 2 differs from the initial 1; idle delivers the selection callback, which
        // restarts the screen.
        languages.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        // The flags are compared whole, so FLAG_ACTIVITY_CLEAR_TOP must be the only flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags());
    }

    @Test
    public void serverRepliesAreHandledByTheirRequestKind() throws Exception {
        LoginActivity activity = StartTest.startLoginScreen();
        ChannelGuide reply = new ChannelGuide();
        reply.setSourceType(RequestType.LOGIN);
        // For a LOGIN reply, the language field carries the server's message text.
        reply.setLanguage("Wrong password");
        activity.onAdded(reply); // not logged in: the server's message, else login_failed
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        reply.setLanguage("");
        // With the message emptied, a language-setting reply also ends in login_failed.
        reply.setSourceType(RequestType.SETTINGS_SET_INTERFACE_LANGUAGE);
        activity.onAdded(reply);
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        // A FAVORITES_GET reply moves on to ChannelsActivity.
        reply.setSourceType(RequestType.FAVORITES_GET);
        activity.onAdded(reply);
        assertEquals(ChannelsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A null reply shows internal_error instead of throwing.
        activity.onAdded(null);
        assertEquals(activity.getString(R.string.internal_error), ShadowToast.getTextOfLatestToast());
    }
}
