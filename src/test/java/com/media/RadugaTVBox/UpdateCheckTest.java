/*
 * Checks the update check that LoginActivity starts: creating the activity saves a check timestamp
 * and starts an XmlFetchThread. After joining that thread, fetchDocument finds no document and the
 * main looper holds posted work. A second activity created right after keeps the saved timestamp,
 * so the check does not run again. The second test runs UpdateDialogRunnable on the opened login
 * screen and checks the offer's message and the NO button.
 */
package com.media.RadugaTVBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void updateCheckRunsAtMostOnceInThreeHoursAndFindsNoDocument() throws Exception {
        // Taken before create so the saved timestamp can be checked to be no older than the start
        // of the test.
        long before = System.currentTimeMillis();
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).create().get();
        long checked = AppUtils.getSavedTimestamp(first);
        assertTrue(checked >= before);
        // Waits for the fetch thread so its posts are queued before the looper is inspected.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof XmlFetchThread) {
                thread.join();
            }
        }
        // its URL format is erased (XmlFetchThread.java:35): no document, so the network check is posted
        assertNull(first.fetchDocument(""));
        // The looper not being idle shows the thread posted work after finding no document.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());

        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).create().get();
        // Created soon after the first, the second activity leaves the saved timestamp unchanged,
        // so no new check started.
        assertEquals(checked, AppUtils.getSavedTimestamp(second));
    }

    @Test
    public void updateOfferShowsTheDescriptionAndNoGoesOnWithTheLogin() throws Exception {
        LoginActivity activity = StartTest.startLoginScreen();
        // Run directly on the test thread; an empty description gives the plain message without a
        // description.
        new UpdateDialogRunnable(activity, "http://localhost/update.apk", "").run();
        AlertDialog plain = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.update_description),
                ((TextView) plain.findViewById(android.R.id.message)).getText().toString());
        // A non-empty description is formatted into the full message string.
        new UpdateDialogRunnable(activity, "http://localhost/update.apk", "Fixes").run();
        AlertDialog full = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.update_description_full, "Fixes"),
                ((TextView) full.findViewById(android.R.id.message)).getText().toString());
        full.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // NO dismisses the offer, so the dialog is no longer showing.
        assertFalse(full.isShowing());
    }
}
