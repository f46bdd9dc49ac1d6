/*
 * Checks the boot-time start path under Robolectric. The manifest must route BOOT_COMPLETED to
 * Startup and declare AutostartService, and the broadcast must start no service. The service's
 * tick counter gives up after thirty ticks. AutostartService is driven directly through its static
 * tick and setTickCount helpers and its tickTask, with no timer running.
 */
package com.media.RadugaTVBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootStartTest {

    @Test
    public void bootReceiverStopsAtTheErasedActionAndTheServiceTicksOnTheNetworkCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName());
        // setPackage limits the query to this app, so exactly one match means Startup alone
        // answers the boot broadcast.
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(boot, 0);
        assertEquals(1, receivers.size());
        assertEquals(Startup.class.getName(), receivers.get(0).activityInfo.name);
        // getServiceInfo throws NameNotFoundException for an undeclared component, so a non-null
        // result shows the service is in the manifest.
        assertNotNull(pm.getServiceInfo(new ComponentName(app, AutostartService.class), 0));
        app.sendBroadcast(boot);
        // Broadcasts are delivered on the main looper; idle runs Startup's onReceive before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).hasReceiverForIntent(boot));
        assertNull(shadowOf(app).getNextStartedService()); // Startup.java:49

        AutostartService service = Robolectric.buildService(AutostartService.class).create().get();
        // With the count at 28 the next run is tick 29, the last one that still keeps waiting, so
        // the run reaches the network check.
        AutostartService.setTickCount(service, 28);
        service.tickTask.run(); // tick 29: the network check stops (NetworkContextWrapper.java:19), caught
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void serviceWaitsThirtyTicksAtMost() {
        AutostartService service = Robolectric.buildService(AutostartService.class).create().get();
        // Ticks 1 to 29 each return true to keep waiting; the 30th returns false.
        for (int i = 1; i < 30; i++) {
            assertTrue(AutostartService.tick(service));
        }
        assertFalse(AutostartService.tick(service));
        AutostartService.setTickCount(service, 100); // set once the login screen is started
        // Any count above thirty stops as well.
        assertFalse(AutostartService.tick(service));
    }

    @Test
    public void firstRunShortcutIsNotSentWithoutTheUiModeService() {
        // App.java:28: the UI-mode service name is erased, so the start goes on without the TV shortcut
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // getBroadcastIntents records every intent the app sent, so an empty list means App's
        // start sent none.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
