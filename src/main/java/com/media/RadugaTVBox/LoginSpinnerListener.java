/*
 * Spinner listener on the login screen that turns a language choice into a saved preference and
 * applies it through AppUtils.applyLanguage. It then restarts LoginActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. A selection that arrives while LoginActivity reports it is loading is
 * not saved; instead the loading flag is cleared, so only a later selection takes effect. The
 * preference key comes from a literal passed through toPaddedChars and xorDecode at class load.
 */
package com.media.RadugaTVBox;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

public class LoginSpinnerListener implements AdapterView.OnItemSelectedListener {
    private LoginActivity owner;
    final LoginActivity activity;
    /**
     * The single key under which every branch stores the chosen language.
     */
    private static final String prefKey = xorDecode(toPaddedChars(""));

    public LoginSpinnerListener(LoginActivity activity, LoginActivity owner) {
        this.activity = activity;
        this.owner = owner;
    }

    /**
     * Each character is XORed in place with one of five keys picked by index mod 5, and the result
     * is interned.
     */
    private static String xorDecode(char[] chars) {
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            char ch = chars[i];
            int xor;
            switch (i % 5) {
                case 0:
                    xor = 84;
                    break;
                case 1:
                    xor = 93;
                    break;
                case 2:
                    xor = 82;
                    break;
                case 3:
                    xor = 56;
                    break;
                default:
                    xor = 4;
                    break;
            }
            chars[i] = (char) (ch ^ xor);
        }
        return new String(chars).intern();
    }
    /**
     * A one-character array is XORed with xorDecode's last key; any other length is returned
     * unchanged.
     */
    private static char[] toPaddedChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 4);
        }
        return chars;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String language;
        boolean unusedFlag = AppUtils.unusedFlag;
        // A null item at this position skips the save and restart; when AppUtils.unusedFlag is
        // false the method then returns without touching the loading flag.
        if (!LoginActivity.isLoading(activity)) {
            Object selectedItem = adapterView.getItemAtPosition(position);
            if (selectedItem != null) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                // Position 1, position 2 and the default branch each pick their own language
                // string, store it under prefKey and keep it for applyLanguage. With
                // AppUtils.unusedFlag true, the first two branches write the key again.
                switch (position) {
                    case 2:
                        language = "";
                        editor.putString(prefKey, "");
                        if (!unusedFlag) {
                            break;
                        }
                        editor.putString(prefKey, language);
                        break;
                    case 1:
                        language = "";
                        editor.putString(prefKey, language);
                        if (!unusedFlag) {
                            break;
                        }
                        language = "";
                        editor.putString(prefKey, language);
                        editor.putString(prefKey, language);
                        break;
                    default:
                        language = "";
                        editor.putString(prefKey, language);
                        break;
                }
                // commit writes synchronously, so the preference is saved before the language is
                // applied and the restart is requested.
                editor.commit();
                AppUtils.applyLanguage(activity, language);
                Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
            if (!unusedFlag) {
                return;
            }
        }
        // Reached while loading, or when AppUtils.unusedFlag is true; clearing the flag lets the
        // next selection be handled.
        LoginActivity.setLoading(activity, false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
