/*
 * Service that runs tickTask once a second on a one-thread scheduler after it is started with an
 * intent whose boolean extra under extraKey is true, and keeps running it until stopped. The
 * static helpers let code holding the service, such as the runnable built from it, advance or
 * reset the counter and stop the timer. After a reset, advanceTick returns true for the first 29
 * calls. The running flag stops a second start from scheduling a second timer, and onDestroy
 * cancels the task and shuts the scheduler down.
 */
package com.media.RadugaTVBox;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AutostartService extends Service {
    private static final String extraKey = decodeString(toKeyChars(""));
    private boolean running = false;
    /**
     * Handle of the repeating task; it is null whenever no timer is scheduled.
     */
    private ScheduledFuture tickFuture;
    private int tickCount = 0;
    /**
     * A fixed-rate task on this scheduler never overlaps itself, so each tick finishes before the
     * next begins.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    final Runnable tickTask = new AutostartCheckRunnable(this);

    static boolean tick(AutostartService service) {
        return service.advanceTick();
    }

    static int setTickCount(AutostartService service, int cnt) {
        service.tickCount = cnt;
        return cnt;
    }

    static void stopTicking(AutostartService service) {
        service.stopTimer();
    }

    /**
     * For example, a count of 29 becomes 30, and the call returns false.
     */
    private boolean advanceTick() {
        ++tickCount;
        return (tickCount < 30);
    }

    /**
     * cancel(true) interrupts a tick in progress. running is cleared so a later start can schedule
     * the timer again.
     */
    private void stopTimer() {
        running = false;
        if (tickFuture != null) {
            tickFuture.cancel(true);
            tickFuture = null;
        }
    }

    // XOR-decodes the characters with a five-value repeating key
    private static String decodeString(char[] charArray) {
        for (int i = 0, len = charArray.length; len > i; ++i) {
            charArray[i] = (char) (charArray[i] ^ (i % 5 == 0 ? 36 : i % 5 == 1 ? 27 : i % 5 == 2 ? 5 : i % 5 == 3 ? 9 : 64));
        }
        return new String(charArray).intern();
    }

    private static char[] toKeyChars(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 64);
        }
        return charArray;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only by starting it.
        return null;
    }

    @Override
    public void onDestroy() {
        stopTimer();
        scheduler.shutdown();
        super.onDestroy();
    }

    /**
     * The default onStartCommand calls this method. A missing intent or missing extras is ignored,
     * and the first tick runs at once because the initial delay is 0.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            if (!running && extras.getBoolean(extraKey)) {
                running = true;
                tickCount = 0;
                tickFuture = scheduler.scheduleAtFixedRate(tickTask, 0, 1000, TimeUnit.MILLISECONDS);
            }
        }
    }
}
