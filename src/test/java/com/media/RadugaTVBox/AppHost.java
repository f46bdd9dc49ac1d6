/*
 * Starts the app's launcher activity under Robolectric on a 960x540 landscape TV screen and
 * reports what it shows. start reads the launch intent from the package manager and creates the
 * activity. It then waits for the threads that creation spawned, drains the main looper, and
 * carries the activity through start, resume and focus. Finally print walks the view tree and the
 * decor view is drawn into a PNG. The looper is drained between creation and start so that results
 * posted by those threads are handled before the later lifecycle steps run.
 */
package com.media.RadugaTVBox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;

/**
 * The start command (not a test): the host's part of starting the app on a TV-sized screen.
 * Robolectric creates the manifest's application (App); the launcher intent of the package opens its activity;
 * then each visible control is printed with its text and the window is saved to target/login-screen.png
 * (to login-screen.png in the build directory when -DbuildDir is given).
 * Run: mvn -o -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The manifest must declare a launcher activity; with none, getLaunchIntentForPackage
        // returns null and the next statement throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The set of live threads is taken before create, so only threads started during creation
        // are joined afterwards.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, launch).create();
        // the threads that onCreate started post their results to the UI thread, as on a device
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                // Each new thread gets at most 2 s; a thread still running after that is left
                // alone, and anything it posts later is not handled by the idle below.
                thread.join(2000);
            }
        }
        try {
            // idle runs everything queued on the main looper, including the posted results; an
            // exception from a posted task is printed with its top frame, and the run goes on so
            // the screen is still captured.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException stop) {
            System.out.println("Stopped on the UI thread: " + stop + " at " + stop.getStackTrace()[0]);
        }
        // The remaining lifecycle steps run in device order; visible attaches the window so the
        // decor view gets a size, and the second idle runs what these steps posted.
        Activity activity = controller.start().postCreate(null).resume().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // The size comes from the laid-out decor view; Bitmap.createBitmap throws when either side
        // is 0, so this needs the window laid out by the steps above.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Without -DbuildDir the file goes to target relative to the working directory; mkdirs
        // creates that folder when it is absent.
        File file = new File(System.getProperty("buildDir", "target"), "login-screen.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    /**
     * Walks the tree depth first and prints only leaf views and spinners; isShown also checks
     * ancestors, so a hidden group drops its whole subtree at the first check.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        // Spinner is a ViewGroup, but it is printed as one control showing its selected item
        // rather than its item views.
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
            return;
        }
        // The id part is the resource entry name, e.g. " #editText1"; views without an id print no
        // id part.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = "";
        if (view instanceof Spinner) {
            text = "selected \"" + ((Spinner) view).getSelectedItem() + "\"";
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            text = "\"" + textView.getText() + "\"";
            if (textView.getHint() != null) {
                text += " hint \"" + textView.getHint() + "\"";
            }
            // Check boxes and other compound buttons add their checked state after their text and
            // hint.
            if (view instanceof CompoundButton) {
                text += ((CompoundButton) view).isChecked() ? " checked" : " unchecked";
            }
        }
        System.out.println("  " + view.getClass().getSimpleName() + id + " " + text);
    }
}
