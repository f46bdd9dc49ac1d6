/*
 * Dialog button listener that saves a check box's state in the default shared preferences, then
 * selects the channel at the position fixed when the listener was built. The preference key is
 * derived once at class load through toPaddedChars and xorDecode.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

class CheckBoxDialogClickListener implements DialogInterface.OnClickListener {
    final ChannelsActivity activity;
    /**
     * Built from a literal when the class loads; every click writes under this same key.
     */
    private static final String prefKey = xorDecode(toPaddedChars(""));
    final CheckBox checkBox;
    final int position;

    CheckBoxDialogClickListener(ChannelsActivity activity, CheckBox cb, int index) {
        this.activity = activity;
        checkBox = cb;
        position = index;
    }

    /**
     * XORs each character in place with one of five keys picked by index mod 5, then interns the
     * string.
     */
    private static String xorDecode(char[] chars) {
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            char ch = chars[i];
            int xor;
            switch (i % 5) {
                case 0:
                    xor = 99;
                    break;
                case 1:
                    xor = 71;
                    break;
                case 2:
                    xor = 49;
                    break;
                case 3:
                    xor = 119;
                    break;
                default:
                    xor = 14;
                    break;
            }
            chars[i] = (char) (ch ^ xor);
        }
        return new String(chars).intern();
    }
    /**
     * Alters only a one-character array, XORing it with xorDecode's last key; empty or longer
     * arrays are returned unchanged.
     */
    private static char[] toPaddedChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 14);
        }
        return chars;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        boolean checked = checkBox.isChecked();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
        // The stored value is the opposite of the box's state, so a checked box saves false. The
        // button pressed is not checked, and commit writes synchronously before the channel is
        // selected.
        editor.putBoolean(prefKey, !checked);
        editor.commit();
        ChannelsActivity.selectChannelAt(activity, position);
    }
}
