/*
 * Turns JSON text into plain Java values and single values back into JSON text. parse reads one
 * value with JSONTokener and keeps strings, numbers and booleans as they are. Arrays go through
 * toList, which runs normalize on each element, and normalize in turn calls toList or
 * valuesSortedByKey for nested containers. An object becomes a list of its values ordered by
 * NaturalOrderComparator on the keys, so the key names are dropped. The string table is built
 * once, when the class loads, and normalize, toJsonText and parse all read it.
 */
package com.media.RadugaTVBox.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * JSON utility methods for parsing, serialization, and normalization.
 */
public class JsonUtils {
    /**
     * Entry 0 is the result for null in toJsonText and normalize, entries 1 and 2 are the strings
     * normalize matches as true and false, and entry 3 is the error message in parse.
     */
    private static final String[] literals = {
            decode(toDecodeChars("")),
            decode(toDecodeChars("")),
            decode(toDecodeChars("")),
            decode(toDecodeChars(""))
    };

    private JsonUtils() {}

    /**
     * Parses a JSON string into a Java object.
     */
    public static Object parse(String json) throws JSONException {
        Object parsed = new JSONTokener(json).nextValue();
        // JSONObject.NULL is a non-null object that equals null, so this test also turns a JSON
        // null into a Java null.
        if (parsed != null && !parsed.equals(null)) {
            if (parsed instanceof String || parsed instanceof Number || parsed instanceof Boolean) {
                return parsed;
            }
            if (parsed instanceof JSONArray) {
                return toList((JSONArray) parsed);
            }
            if (parsed instanceof JSONObject) {
                return valuesSortedByKey((JSONObject) parsed);
            }
            // Reached for any other kind of value that nextValue can return.
            throw new JSONException(literals[3]);
        }
        return null;
    }

    /**
     * Serializes an object to its JSON text representation.
     */
    public static String toJsonText(Object value) throws JSONException {
        if (value == null || value.equals(null)) {
            return literals[0];
        } else if (value instanceof Number) {
            // numberToString throws JSONException for NaN or infinite values.
            return JSONObject.numberToString((Number) value);
        } else if (value instanceof Boolean) {
            return value.toString();
        } else if (value.getClass().isArray()) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            String separator = "";
            // The cast needs an object array, so a primitive array such as int[] passes isArray
            // but throws ClassCastException here.
            for (Object item : (Object[]) value) {
                sb.append(separator).append(toJsonText(item));
                separator = "";
            }
            sb.append("");
            return sb.toString();
        } else if (value instanceof String) {
            return JSONObject.quote((String) value);
        } else {
            // Any other type is written as the quoted text of its toString.
            return JSONObject.quote(value.toString());
        }
    }

    /**
     * Converts a JSONArray to a List of strings.
     */
    public static List<String> toStringList(JSONArray array) throws JSONException {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            result.add(array.getString(i));
        }
        return result;
    }

    /**
     * Extracts values from a JSONObject sorted by key (natural order).
     */
    public static List<Object> valuesSortedByKey(JSONObject obj) throws JSONException {
        // Only the top-level values are collected; a nested JSONObject or JSONArray is returned as
        // it is, not normalized. For example, {"10":"a","9":"b"} gives [b, a], because 9 sorts
        // before 10 by number.
        List<Object> result = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (Iterator it = obj.keys(); it.hasNext(); ) {
            keys.add((String) it.next());
        }
        Collections.sort(keys, new NaturalOrderComparator());
        for (String key : keys) {
            result.add(obj.get(key));
        }
        return result;
    }

    /**
     * Normalizes a parsed JSON value (converts JSONObject/JSONArray to Java types).
     */
    public static Object normalize(Object value) throws JSONException {
        // JSONObject.NULL is not Java null, so it skips the null branch, matches no boolean test
        // and comes back as its toString text.
        if (value != null) {
            if (value instanceof JSONObject) {
                return valuesSortedByKey((JSONObject) value);
            }
            if (value instanceof JSONArray) {
                return toList((JSONArray) value);
            } else if (!value.equals(Boolean.FALSE)
                    && (!(value instanceof String) || !((String) value).equalsIgnoreCase(literals[2]))) {
                if (!value.equals(Boolean.TRUE)
                        && (!(value instanceof String) || !((String) value).equalsIgnoreCase(literals[1]))) {
                    return value instanceof Number ? value : value.toString();
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return literals[0];
        }
    }

    /**
     * Converts a JSONArray to a List of normalized values.
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        // Each element goes through normalize, so nested arrays become nested lists.
        List<Object> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            result.add(normalize(array.get(i)));
        }
        return result;
    }

    // XOR-decodes an entry of the embedded string table.
    private static String decode(char[] chars) {
        // The key cycles with period five over the index and is applied in place to the given
        // array; interning makes equal entries share one String instance.
        for (int i = 0, len = chars.length; len > i; i++) {
            char c;
            switch (i % 5) {
                case 0: c = 3; break;
                case 1: c = '_'; break;
                case 2: c = 25; break;
                case 3: c = 14; break;
                default: c = 28; break;
            }
            chars[i] = (char) (chars[i] ^ c);
        }
        return new String(chars).intern();
    }

    private static char[] toDecodeChars(String s) {
        char[] chars = s.toCharArray();
        // A one-character input gets one extra XOR before decode applies its own key.
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 28);
        }
        return chars;
    }
}
