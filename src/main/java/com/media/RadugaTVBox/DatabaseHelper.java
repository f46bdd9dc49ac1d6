/*
 * SQLiteOpenHelper for the app's database at schema version 2, with its file placed under external
 * storage when that directory exists and is writable. onCreate runs six stored SQL statements in a
 * fixed order. onUpgrade chooses a set of stored statements by newVersion and then runs onCreate
 * on the same database. All SQL text, file name parts and log text come from the STRINGS table,
 * filled when the class loads.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.File;

class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Eighteen entries, indexed 0 to 17, each produced by decodeKey(toKeyChars(...)) at class
     * load; the methods below use them only by index.
     */
    private static final String[] STRINGS = new String[]{decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars("")), decodeKey(toKeyChars(""))};

    public DatabaseHelper(Context context) {
        // Version 2 means a database stored with a lower version number goes through onUpgrade
        // with newVersion 2; passing no CursorFactory gives default cursors.
        super(context, getDatabaseFile(context), null, 2);
    }

    /**
     * Builds the path as the external storage root, then STRINGS[12] formatted with the package
     * name, then STRINGS[13]; when no usable storage exists, STRINGS[13] alone is returned.
     */
    public static String getDatabaseFile(Context context) {
        String defaultName = STRINGS[13];
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        // Falls back when there is no external storage directory or it can't be written, so SQLite
        // is not handed a location it cannot create.
        if (externalStorageDirectory == null || !externalStorageDirectory.canWrite()) {
            return STRINGS[13];
        }
        // STRINGS[12] is a format string that receives the package name as its only argument.
        String folder = String.format(STRINGS[12], context.getPackageName());
        String path = externalStorageDirectory.getAbsolutePath() + folder + STRINGS[13];
        if (!AppUtils.unusedFlag) {
            return path;
        }
        return defaultName;
    }

    /**
     * XORs each char in place with a key picked by its position mod 5: 30, 'h', '?', '[', then '8'
     * at position 4; for example position 3 uses '['. The result is interned.
     */
    private static String decodeKey(char[] cArr) {
        for (int i = 0; cArr.length > i; i++) {
            char c = cArr[i];
            char key = '8';
            switch (i % 5) {
                case 0:
                    key = 30;
                    break;
                case 1:
                    key = 'h';
                    break;
                case 2:
                    key = '?';
                    break;
                case 3:
                    key = '[';
                    break;
                case 4:
                    break;
            }
            cArr[i] = (char) (c ^ key);
        }
        return new String(cArr).intern();
    }

    /**
     * A single-char input is first XORed with '8'; input of any other length passes through
     * unchanged.
     */
    private static char[] toKeyChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ '8');
        }
        return charArray;
    }

    /**
     * Runs STRINGS 16, 14, 15, 0, 5 and 17 in that fixed order, so each statement sees the effects
     * of the ones before it.
     */
    @Override 
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL(STRINGS[16]);
        sQLiteDatabase.execSQL(STRINGS[14]);
        sQLiteDatabase.execSQL(STRINGS[15]);
        sQLiteDatabase.execSQL(STRINGS[0]);
        sQLiteDatabase.execSQL(STRINGS[5]);
        sQLiteDatabase.execSQL(STRINGS[17]);
    }

    @Override 
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        boolean unusedFlag = AppUtils.unusedFlag;
        // Logs at verbose level; upgrading 1 to 2 logs STRINGS[4] + "1" + STRINGS[9] + "2" +
        // STRINGS[6].
        Log.v(STRINGS[10], STRINGS[4] + oldVersion + STRINGS[9] + newVersion + STRINGS[6]);
        switch (newVersion) {
            case 2:
                sQLiteDatabase.execSQL(STRINGS[11]);
                sQLiteDatabase.execSQL(STRINGS[5]);
                if (!unusedFlag) {
                    onCreate(sQLiteDatabase);
                    return;
                }
            case 3:
                sQLiteDatabase.execSQL(STRINGS[1]);
                sQLiteDatabase.execSQL(STRINGS[0]);
                if (!unusedFlag) {
                    onCreate(sQLiteDatabase);
                    return;
                }
            // A newVersion other than 2 or 3 runs these six statements and then onCreate.
            default:
                sQLiteDatabase.execSQL(STRINGS[7]);
                sQLiteDatabase.execSQL(STRINGS[3]);
                sQLiteDatabase.execSQL(STRINGS[8]);
                sQLiteDatabase.execSQL(STRINGS[1]);
                sQLiteDatabase.execSQL(STRINGS[11]);
                sQLiteDatabase.execSQL(STRINGS[2]);
                onCreate(sQLiteDatabase);
                return;
        }
    }
}
