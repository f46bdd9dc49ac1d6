/*
 * Holds an index and a title read from one JSON object, with the keys taken from a lookupStrings
 * table built at class load by a position-keyed XOR. parseJson resets both fields before reading,
 * so values from an earlier call never survive.
 */
package com.media.RadugaTVBox.service;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemInfo {
	/**
	 * Index 0 is the key for the index field and index 1 the key for the title.
	 */
	private static final String[] lookupStrings = new String[] {
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray(""))
	};
    private int index;
    private String title;
	/**
	 * Uses the same per-position XOR as the other lookup tables, with this class's own five key
	 * values. toDecodeArray first XORs a one-char input with 0x74.
	 */
	private static String decryptStrings(char[] ch) {
		int cs = ch.length;
		char k = 0;
		for (int n = 0; cs > n;) {
			char c_ = ch[n];
			switch (n % 5) {
			case 0: k = (char) 0x49; break;
			case 1: k = (char) 0x2a; break;
			case 2: k = (char) 0x0d; break;
			case 3: k = (char) 0x60; break;
			default: k = (char) 0x74; break;
			}
			ch[n++] = (char) (c_ ^ k);
		}
		return new String(ch).intern();
	}
	private static char[] toDecodeArray(String s) {
		char[] c = s.toCharArray();
		if (c.length == 1) c[0] = (char)(c[0] ^ 0x74);
		return c;
	}
    public ItemInfo() {
    	reset();
    }
    private void reset() {
    	index = -1;
    	title = "";    	
    }
    public int getIndex() {
        return index;
    }

    /**
     * A null item or a missing key leaves the reset defaults of index -1 and an empty title. A
     * value of the wrong type is printed and likewise leaves the default.
     */
    public void parseJson(JSONObject item) {
    	reset();
    	if (item != null) {
    		if (item.has(lookupStrings[0])) {
    			try {
    				index = item.getInt(lookupStrings[0]);
    			} catch (JSONException ex) {
    				ex.printStackTrace();
    			}
    		}
    		if (item.has(lookupStrings[1])) {
    			try {
    				title = item.getString(lookupStrings[1]);
    			} catch (JSONException ex) {
    				ex.printStackTrace();
    			}    	
    		}
    	}
    }

    public String getTitle() {
        return title;
    }
}
