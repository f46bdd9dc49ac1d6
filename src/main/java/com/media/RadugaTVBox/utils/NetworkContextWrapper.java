/*
 * Context wrapper with a static helper that reports whether the device has an active network that
 * is connected or connecting. The system service name it asks for is built once, when the class
 * loads, by XORing the characters of a constant string with a five-character repeating key.
 */
package com.media.RadugaTVBox.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkContextWrapper extends ContextWrapper {

    private static final String SERVICE_NAME =
            decodeString(splitChars(""));

    /**
     * Only forwards base to ContextWrapper; the class adds no instance state.
     */
    public NetworkContextWrapper(Context base) {
        super(base);
    }

    /**
     * Uses the passed context, not a wrapper instance, and returns false when there is no active
     * network.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(SERVICE_NAME);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    /**
     * A one-character input is XORed with '_' here and again in decodeString.
     */
    private static char[] splitChars(String input) {
        char[] array = input.toCharArray();
        if (array.length == 1) {
            array[0] = (char) (array[0] ^ '_');
        }
        return array;
    }

    /**
     * Key repeats every five positions: 'o', 'E', 'Q', 'v', '_'; position 6 uses 6 % 5 = 1, giving
     * 'E'.
     */
    private static String decodeString(char[] nameArray) {
        int i = 0;
        for (int l = nameArray.length; l > i; i++) {
            char newChar;
            char lookup;

            switch (i % 5) {
                case 0:
                    lookup = 'o';
                    break;
                case 1:
                    lookup = 'E';
                    break;
                case 2:
                    lookup = 'Q';
                    break;
                case 3:
                    lookup = 'v';
                    break;
                default:
                    lookup = '_';
                    break;
            }
            newChar = (char) (nameArray[i] ^ lookup);
            nameArray[i] = newChar;
        }
        return new String(nameArray).intern();
    }

}
