/*
 * Checks where the EPG cache file goes: with Robolectric's external storage writable,
 * DatabaseHelper.getDatabaseFile returns a path under the external storage directory.
 */
package com.media.RadugaTVBox;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgramDatabaseTest {

    // The EPG cache (ProgramDatabase.open) is kept on external storage when it can be written;
    // its folder and file name are erased, so opening it stops there.
    @Test
    public void cacheFileLiesOnWritableExternalStorage() {
        Context context = RuntimeEnvironment.getApplication();
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        // A precondition for the assert below: only a writable external storage makes the
        // starts-with check test the external branch.
        assertTrue(Environment.getExternalStorageDirectory().canWrite());
        assertTrue(DatabaseHelper.getDatabaseFile(context).startsWith(storage));
    }
}
