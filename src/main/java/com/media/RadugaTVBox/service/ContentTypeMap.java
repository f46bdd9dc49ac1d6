/*
 * Maps content type names to integer codes and answers whether a given code belongs to one of five
 * fixed types. Defaults are always installed first, and parseJson then overlays name/code pairs
 * read from a nested JSON array. The isXType methods all go through matchesCode, which accepts the
 * currently registered code plus a few fixed extra codes per type. AppConfig.debug changes both
 * parsing and matching.
 */
package com.media.RadugaTVBox.service;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentTypeMap {
    private HashMap<String, Integer> codes;
    /**
     * Indexes 0 to 4 are the five type names, 8 the outer object key, 6 the array key, 7 the item
     * name key and 5 the item code key.
     */
    private static final String[] strings = { decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")) };

    public ContentTypeMap() {
        initDefaults();
    }

    public ContentTypeMap(JSONObject json) throws JSONException {
        parseJson(json);
    }

    /**
     * Replaces the map with a fresh one, so any codes from an earlier parse are discarded.
     */
    private void initDefaults() {
        codes = new HashMap<>();
        registerCode(strings[0], 7);
        registerCode(strings[3], 88);
        registerCode(strings[4], 87);
        registerCode(strings[1], 92);
        registerCode(strings[2], 93);
    }

    /**
     * Leaves exactly one entry per name; the last registration wins.
     */
    private void registerCode(String typeName, int code) {
        if (codes.containsKey(typeName)) codes.remove(typeName);
        codes.put(typeName, code);
    }

    /**
     * Only the entry whose key equals typeName can return true. The extra codes are accepted even
     * if JSON changed the registered value; for example, after the fourth type is remapped to 100,
     * both 100 and 44 still match.
     */
    private boolean matchesCode(String typeName, int expected) {
        boolean debug = AppConfig.debug;
        for (Map.Entry<String, Integer> entry : codes.entrySet()) {
            String key = entry.getKey();
            Integer value = entry.getValue();
            boolean keyMatches = key.equals(typeName);
            // With the flag set, the first entry's key comparison decides the result
            if (debug) return keyMatches;
            if (!keyMatches) continue;
            if (typeName.equals(strings[0])) {
                if (expected == value || expected == 29 || expected == 7 || expected == 10003) return true;
                continue;
            }
            if (typeName.equals(strings[3])) {
                if (expected == value || expected == 88 || expected == 44) return true;
                continue;
            }
            if (typeName.equals(strings[4])) {
                if (expected == value || expected == 87 || expected == 42) return true;
                continue;
            }
            if (typeName.equals(strings[1])) {
                if (expected == value || expected == 34) return true;
                continue;
            }
            // The third type needs both a name match and a code match here, because it is the last
            // case in the loop.
            if (typeName.equals(strings[2]) && (expected == value || expected == 32)) {
                return true;
            }
        }
        return false;
    }

    private static String decodeString(char[] chars) {
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            char c = chars[i];
            int mask;
            switch (i % 5) {
                case 0: mask = 0x08; break;
                case 1: mask = 0x54; break;
                case 2: mask = 0x17; break;
                case 3: mask = 0x4e; break;
                default: mask = 0x1a;
            }
            chars[i] = (char)(c ^ mask);
        }
        return new String(chars).intern();
    }

    private static char[] prepareChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length == 1) chars[0] ^= 0x1a;
        return chars;
    }

    /**
     * Throws JSONException if the outer value is not an object, the array is missing its expected
     * type, or an item is not an object.
     */
    public void parseJson(JSONObject json) throws JSONException {
        boolean debug = AppConfig.debug;
        initDefaults();
        if (json != null && json.has(strings[8])) {
            JSONObject obj = json.getJSONObject(strings[8]);
            if (obj.has(strings[6])) {
                JSONArray arr = obj.getJSONArray(strings[6]);
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject item = arr.getJSONObject(i);
                        if (item != null) {
                            String name = "";
                            if (item.has(strings[7])) name = item.getString(strings[7]);
                            int code = -1;
                            // A code that cannot be parsed as an integer stays -1, so that item is
                            // skipped below; a literal code of -1 is skipped in the same way.
                            if (item.has(strings[5])) {
                                String codeStr = item.getString(strings[5]);
                                try {
                                    code = Integer.parseInt(codeStr);
                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();
                                }
                            }
                            // Items with an empty name are ignored. A new name adds an entry,
                            // while an existing type name overrides its default code.
                            if (!name.equals("") && code != -1) {
                                registerCode(name, code);
                            }
                        }
                        // With debug set, only the first array item is processed.
                        if (debug) break;
                    }
                }
            }
        }
    }

    public boolean isFirstType(int val) { return matchesCode(strings[0], val); }
    public boolean isFifthType(int val) { return matchesCode(strings[4], val); }
    public boolean isThirdType(int val) { return matchesCode(strings[2], val); }
    public boolean isFourthType(int val) { return matchesCode(strings[3], val); }
    public boolean isSecondType(int val) { return matchesCode(strings[1], val); }
}
