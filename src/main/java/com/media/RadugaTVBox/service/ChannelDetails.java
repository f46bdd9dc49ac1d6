/*
 * Holds one channel's descriptive text fields, filled from a JSON object whose keys come from a
 * static table built at class load. Every field starts as an empty string, and only keys present
 * in the JSON overwrite it, so getters never return null unless a JSON value or setDescription
 * supplies one.
 */
package com.media.RadugaTVBox.service;

import android.text.Html;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelDetails {
    private String url;
    private String title;
    private String group;
    private String description;
    private String subtitle;

    /**
     * Key table built once at class load; indexes 0 to 4 are read by the JSON constructor as url,
     * title, subtitle, description and group.
     */
    private static final String[] strings = {
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars(""))
    };

    public ChannelDetails() {
        resetFields();
    }

    public ChannelDetails(JSONObject json) {
        resetFields();
        // A JSONException on any key abandons the remaining keys, so fields read before the
        // failure keep their values and later ones stay empty; the order is title, description,
        // url, group, subtitle.
        try {
            if (json.has(strings[1])) title = json.getString(strings[1]);
            // The description is run through Html.fromHtml and converted to plain text, so markup
            // in the source is dropped before storage.
            if (json.has(strings[3])) description = Html.fromHtml(json.getString(strings[3])).toString();
            if (json.has(strings[0])) url = json.getString(strings[0]);
            if (json.has(strings[4])) group = json.getString(strings[4]);
            if (json.has(strings[2])) subtitle = json.getString(strings[2]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void resetFields() {
        url = "";
        title = "";
        group = "";
        description = "";
        subtitle = "";
    }

    /**
     * XORs each char in place with a mask picked by its position mod 5, cycling through five
     * masks, then returns the interned result; the passed array is modified.
     */
    private static String decodeString(char[] chars) {
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            char c = chars[i];
            int mask;
            switch (i % 5) {
                case 0: mask = 0x38; break;
                case 1: mask = 0x28; break;
                case 2: mask = 0x11; break;
                case 3: mask = 0x15; break;
                default: mask = 0x54;
            }
            chars[i] = (char)(c ^ mask);
        }
        return new String(chars).intern();
    }

    /**
     * Only a one-char input gets an extra XOR with the same mask used for position 4 and beyond;
     * other lengths pass through unchanged.
     */
    private static char[] prepareChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length == 1) chars[0] ^= 0x54;
        return chars;
    }

    public void setDescription(String desc) { description = desc; }
    public String getDescription() { return description; }
    public String getSubtitle() { return subtitle; }
    public String getGroup() { return group; }
    public String getUrl() { return url; }
    public String getTitle() { return title; }
}
