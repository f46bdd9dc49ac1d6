/*
 * Handles confirmation of the search dialog by cleaning the text in the search field and checking
 * its length. A query of at least three characters is saved to the default shared preferences,
 * switches the activity's category to EPG search and goes to the service's search. Shorter input
 * gets the search_string_short toast instead.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

class SearchConfirmListener implements DialogInterface.OnClickListener {
    final ChannelsActivity activity;
    final EditText searchInput;

    SearchConfirmListener(ChannelsActivity activity, EditText searchInput) {
        this.activity = activity;
        this.searchInput = searchInput;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        boolean flag = AppUtils.unusedFlag;
        String query = AppUtils.cleanText(this.searchInput.getText().toString());
        if (query != "") {
            // The length must exceed 2: "ab" falls through to the toast below, while "abc" is
            // saved and searched.
            if (query.length() > 2) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity.getBaseContext()).edit();
                editor.putString(prefKey, query);
                // commit writes synchronously, so the query is stored before the search starts.
                editor.commit();

                // The category is switched before search is called, so it already reads
                // GROUP_EPG_SEARCH while the service handles the query.
                activity.selectedCategory = ChannelsActivity.GROUP_EPG_SEARCH;

                ChannelsActivity.getService(this.activity).search(query);
                // Returns after searching unless AppUtils.unusedFlag was set at entry, which lets
                // control fall through to the toasts.
                if (!flag) {
                    return;
                }
            }

            AppUtils.showSizedToast(this.activity, this.activity.getResources().getString(R.string.search_string_short), Toast.LENGTH_LONG);
            if (!flag) {
                return;
            }
        }

        // Reached when the outer check on query fails, or when the flag lets the earlier branches
        // fall through; it shows the same message.
        AppUtils.showSizedToast(this.activity, this.activity.getResources().getString(R.string.search_string_short), Toast.LENGTH_LONG);
    }

    /**
     * Preference key under which each accepted query is stored, overwriting the previous one; it
     * is resolved once at class load by toKeyChars then decrypt.
     */
    private static final String prefKey = decrypt(toKeyChars(""));

    private static char[] toKeyChars(String str) {
        char[] keyChars = str.toCharArray();
        if (keyChars.length == 1) {
            keyChars[0] ^= 0xf;
        }
        return keyChars;
    }

    // Decodes an obfuscated string with a rotating XOR key.
    private static String decrypt(char[] esChars) {
        char originalChar;
        // Rewrites the array in place with five XOR constants chosen by i % 5, so index 0 and
        // index 5 both use 86.
        int i = 0,n = esChars.length;
        for(; n > i; i++) {
            originalChar = esChars[i];
            switch(i % 5) {
                case 0:
                    originalChar ^= 86;
                    break;
                case 1:
                    originalChar ^= 21;
                    break;
                case 2:
                    originalChar ^= 36;
                    break;
                case 3:
                    originalChar ^= 26;
                    break;
                default:
                    originalChar ^= 15;
            }
            esChars[i] = originalChar;
        }
        return new String(esChars).intern();
    }
}
