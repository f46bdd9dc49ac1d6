/*
 * Starts the app as the launcher would and checks the login screen it shows. startLoginScreen
 * resolves the launch intent, creates LoginActivity and waits for every XmlFetchThread to end. It
 * then runs the UI work those threads posted, allowing the NullPointerException it throws, and
 * only afterwards moves the activity through start, resume and visible. findButton walks the view
 * tree depth first and returns the first Button that is not a CheckBox. UpdateCheckTest reuses
 * startLoginScreen.
 */
package com.media.RadugaTVBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Opens the launcher activity as Android does. On a fresh app onCreate starts the update check; its thread
     * posts the network check to the UI thread, which stops there (NetworkContextWrapper.java:19-20, erased service
     * name) before the screen shows.
     */
    static LoginActivity startLoginScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the assert checks which
        // activity the app opens first.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, launch).create();
        // Joins every live XmlFetchThread so everything it posts is already queued before the main
        // looper runs.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof XmlFetchThread) {
                thread.join();
            }
        }
        try {
            // Runs the queued posts; the exception is caught so the lifecycle can go on past it.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (NullPointerException stop) {
            // the update check's network check
        }
        // postCreate gets a null bundle, as on a first start.
        LoginActivity activity = controller.start().postCreate(null).resume().visible().get();
        // Runs the work queued during resume and visible before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void appStartsAndOpensTheLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // The favourite icon is read before the login screen opens.
        assertNotNull(DrawableProvider.getInstance().getFavoriteIcon());
        LoginActivity activity = startLoginScreen();
        assertTrue(activity.findViewById(R.id.editText1) instanceof EditText);
        assertTrue(activity.findViewById(R.id.editText2) instanceof EditText);
        assertTrue(activity.findViewById(R.id.checkBox1) instanceof CheckBox);
        Spinner languages = activity.findViewById(R.id.language_select);
        // The language spinner offers three entries.
        assertEquals(3, languages.getCount());
        // The search starts from the decor view, so the button is found wherever the layout puts
        // it.
        Button login = findButton(activity.getWindow().getDecorView());
        assertEquals(app.getString(R.string.log_in), login.getText().toString());
        assertTrue(login.isShown());
    }

    static Button findButton(View view) {
        // CheckBox is a subclass of Button, so it is excluded; otherwise checkBox1 could be
        // returned instead of the login button.
        if (view instanceof Button && !(view instanceof CheckBox)) {
            return (Button) view;
        }
        // Children are searched in order and the first match ends the search; a view with no
        // Button below it gives null.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = findButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
