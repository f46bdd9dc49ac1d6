/*
 * Dialog button handler that stores a parental setting taken from a checkbox and then refreshes
 * the channel list. It reads the checkbox and writes the inverse of its state under a fixed key in
 * the default shared preferences. It commits synchronously and only then asks the activity's
 * service to reload the channels, so the value is already written when the reload is requested.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

class ParentalPrefClickListener implements android.content.DialogInterface.OnClickListener
{
    final ChannelsActivity activity;
    final CheckBox checkBox;
    /**
     * Preference key, computed once when the class loads.
     */
    private static final String prefKey = decryptString(toCharArray(""));

    ParentalPrefClickListener(ChannelsActivity activity, CheckBox checkBox)
    {
        this.activity = activity;
        this.checkBox = checkBox;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        boolean isChecked = checkBox.isChecked();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
        SharedPreferences.Editor editor = prefs.edit();
        // The value is stored inverted: a checked box saves false and an unchecked one saves true.
        editor.putBoolean(prefKey, !isChecked);
        // commit blocks until the write finishes; its boolean result is not checked here.
        editor.commit();
        ChannelsActivity.getService(activity).refreshChannelList(false);
    }

    // Reverses the XOR applied to the first char of one-char constants
    private static char[] toCharArray(String text)
    {
        int xorKey = 7;
        char[] chars = text.toCharArray();
        if (chars.length == 1)
            chars[0] = (char) (chars[0] ^ xorKey);
        return chars;
    }

    // Decodes an obfuscated constant with a repeating five-value XOR key
    private static String decryptString(char[] chars)
    {
        // For a three-char input, indexes 0, 1 and 2 are XORed with 27, 19 and 3 in turn; the
        // input array is changed in place.
        int length = chars.length;
        for (int i = 0; length > i; i++)
        {
            char c = chars[i];
            switch (i % 5)
            {
                case 0:
                    c = (char) (c ^ 27);
                    break;
                case 1:
                    c = (char) (c ^ 19);
                    break;
                case 2:
                    c = (char) (c ^ 3);
                    break;
                case 3:
                    c = (char) (c ^ 92);
                    break;
                default:
                    c = (char) (c ^ 7);
                    break;
            }
            chars[i] = c;
        }
        return new String(chars).intern();
    }
}
