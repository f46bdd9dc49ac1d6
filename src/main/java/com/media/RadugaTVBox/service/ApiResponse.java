/*
 * Reads a numeric code and a text message out of a JSON object, under two keys taken from a
 * decoded string table, and exposes them through getters. Each parse starts again from the
 * defaults -1 and an empty message.
 */
package com.media.RadugaTVBox.service;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {
    /**
     * parseJson reads the code key from index 1 and the message key from index 0.
     */
    private static final String[] jsonKeys = new String[]{decodeChars(toXorChars("")), decodeChars(toXorChars(""))};
    private int code;
    private String message;

    public ApiResponse() {
        reset();
    }

    /**
     * Runs before every parse so values from an earlier response never survive into the next one.
     */
    private void reset() {
        this.code = -1;
        this.message = "";
    }

    /**
     * Undoes a per-index XOR whose mask cycles 25, 28, 55, 70, 96, so index 5 wraps back to 25.
     */
    private static String decodeChars(char[] a) {
        int aLen = a.length;
        for (int idx = 0; aLen > idx; idx++) {
            int mask;
            char c = a[idx];
            switch (idx % 5) {
                case 0:
                    mask = 25;
                    break;
                case 1:
                    mask = 28;
                    break;
                case 2:
                    mask = 55;
                    break;
                case 3:
                    mask = 70;
                    break;
                default:
                    mask = 96;
                    break;
            }
            a[idx] = (char) (mask ^ c);
        }
        return new String(a).intern();
    }

    /**
     * Only single-character strings are changed, XORed with 96.
     */
    private static char[] toXorChars(String val) {
        char[] chars = val.toCharArray();
        int l = chars.length;
        if (l == 1) {
            chars[0] = (char) (96 ^ chars[0]);
        }
        return chars;
    }

    public String getMessage() {
        return this.message;
    }

    public void parseJson(JSONObject json) {
        reset();
        // A null object leaves both defaults in place.
        if (json != null) {
            // A missing key, or a value getInt cannot read, leaves code at -1; the exception is
            // printed, not thrown.
            if (json.has(jsonKeys[1])) {
                try {
                    this.code = json.getInt(jsonKeys[1]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The message is read independently, so a failed code read does not stop it.
            if (json.has(jsonKeys[0])) {
                try {
                    this.message = json.getString(jsonKeys[0]);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public int getCode() {
        return this.code;
    }
}
