/*
 * Holds a genre id and name filled from a JSON object through the keys in the strings table.
 * Absent keys or a null object give id -1 and an empty name.
 */
package com.media.RadugaTVBox.service;

import org.json.JSONException;
import org.json.JSONObject;

public class Genre {
    private int id;
    private String name;
    /**
     * Keys for the id and the name, filled once by the static block.
     */
    private final static String[] strings = new String[2];

    static {
        strings[0] = Genre.decode(Genre.decode(""));
        strings[1] = Genre.decode(Genre.decode(""));
    }

    public Genre() {
        reset();
    }

    /**
     * Sets both fields directly without calling reset.
     */
    public Genre(int id, String name) {
        this.id = id;
        this.name = name;
    }

    private void reset() {
        id = -1;
        name = "";
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Resets first, so an earlier value never survives a missing key or a null object. A key whose
     * value has the wrong type is printed and the field keeps its default.
     */
    public void fromJson(JSONObject json) {
        reset();
        if (json != null) {
            if (json.has(strings[0])) {
                try {
                    id = json.getInt(strings[0]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has(strings[1])) {
                try {
                    name = json.getString(strings[1]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public int getId() {
        return id;
    }

    /**
     * XORs each character with one of five values picked by its position modulo 5, then interns
     * the result.
     */
    private static String decode(char[] array) {
        int i;
        int l = array.length;
        for(i = 0; i < l; ++i) {
            array[i] = (char) (array[i] ^ (i % 5 == 0? 52 :
                    (i % 5 == 1? 8 :
                            (i % 5 == 2? 17 :
                                    (i % 5 == 3? 122 : 5)))));
        }
        return new String(array).intern();
    }

    /**
     * A single character gets one extra XOR; longer input is passed on unchanged.
     */
    private static char[] decode(String encoded) {
        char[] array = encoded.toCharArray();
        if (array.length == 1)
            array[0] = (char) (array[0] ^ 5);
        return array;
    }

}
