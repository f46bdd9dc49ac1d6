/*
 * Holds a channel's number, name and logo, read from JSON by parseJson using keys from a static
 * table. Each parse first resets to number -1 and empty strings, so values never carry over from
 * an earlier call.
 */
package com.media.RadugaTVBox.service;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelSummary {
    private int channelNumber;
    private String logo;
    private String name;

    /**
     * Index 2 is the channel number key, 0 the name key, and 1 the logo key.
     */
    private static final String[] strings = {
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars(""))
    };

    public ChannelSummary() {
        resetFields();
    }

    private void resetFields() {
        channelNumber = -1;
        name = "";
        logo = "";
    }

    private static String decodeString(char[] chars) {
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            char c = chars[i];
            int mask;
            switch (i % 5) {
                case 0: mask = 0x0e; break;
                case 1: mask = 0x6b; break;
                case 2: mask = 0x5c; break;
                case 3: mask = 0x6d; break;
                default: mask = 0x3c;
            }
            chars[i] = (char)(c ^ mask);
        }
        return new String(chars).intern();
    }

    private static char[] prepareChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length == 1) chars[0] ^= 0x3c;
        return chars;
    }

    public int getChannelNumber() { return channelNumber; }

    /**
     * A null object leaves the reset defaults. Each key has its own try block, so a bad number
     * does not stop the name and logo from being read; a failed field keeps its default, for
     * example -1 for the number.
     */
    public void parseJson(JSONObject json) {
        resetFields();
        if (json != null) {
            if (json.has(strings[2])) {
                try {
                    channelNumber = json.getInt(strings[2]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has(strings[0])) {
                try {
                    name = json.getString(strings[0]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has(strings[1])) {
                try {
                    logo = json.getString(strings[1]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getLogo() { return logo; }
    public String getName() { return name; }
}
