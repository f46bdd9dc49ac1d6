/*
 * Builds four lists from one JSON response object: groups, sections, items and vods. Each list is
 * filled by handing every element of a named array to the element type's own parser. The array
 * keys come from the lookupStrings table, which is built once when the class loads by running each
 * entry through toDecodeArray and then decryptStrings. parseJson appends without clearing, so a
 * reload needs clear first, and the getters return the live lists rather than copies.
 */
package com.media.RadugaTVBox.service;

import com.media.RadugaTVBox.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentLists {
	/**
	 * Keys by index: 0 for items, 1 for groups, 2 for sections, 3 for vods.
	 */
	private static final String[] lookupStrings = new String[] {
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray(""))
	};
    private ArrayList<Genre> sections = new ArrayList<>();
    private ArrayList<ItemInfo> items = new ArrayList<>();
    private ArrayList<ApiResponse> groups = new ArrayList<>();
    private ArrayList<ChannelSummary> vods = new ArrayList<>();
	/**
	 * XORs each char in place with a key chosen by its position modulo 5, cycling through five
	 * fixed values, and returns the interned string. For example, position 6 uses the position-1
	 * key 0x32. The passed array is overwritten.
	 */
	private static String decryptStrings(char[] ch) {
		int cs = ch.length;
		char k = 0;
		for (int n = 0; cs > n;) {
			char c_ = ch[n];
			switch (n % 5) {
			case 0: k = (char) 0x7a; break;
			case 1: k = (char) 0x32; break;
			case 2: k = (char) 0x18; break;
			case 3: k = (char) 0x1a; break;
			default: k = (char) 0x4e; break;
			}
			ch[n++] = (char) (c_ ^ k);
		}
		return new String(ch).intern();
	}
	/**
	 * A one-char input is XORed with 0x4e here, and decryptStrings then applies its position-0 key
	 * 0x7a, so that single char ends up XORed with both values.
	 */
	private static char[] toDecodeArray(String s) {
		char[] c = s.toCharArray();
		if (c.length == 1) c[0] = (char)(c[0] ^ 0x4e);
		return c;
	}
    public ArrayList<Genre> getSections() {
        return sections;
    }

    /**
     * A null json leaves the lists unchanged. Each of the four arrays is read on its own, so a
     * missing or wrongly typed key is printed and skipped while the other lists are still filled.
     * An element that fails to parse is still added, holding whatever its parser set before the
     * failure.
     */
    public void parseJson(JSONObject json) {
        if (json != null) {
            JSONArray jGroups = null;
            try {
                jGroups = json.getJSONArray(lookupStrings[1]);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            if (jGroups != null) {
                for (int n = 0; n < jGroups.length(); ++n) {
                    ApiResponse responseInfo = new ApiResponse();
                    try {
                        responseInfo.parseJson(jGroups.getJSONObject(n));
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    groups.add(responseInfo);
                }

            }

            JSONArray jSections = null;
            try {
                jSections = json.getJSONArray(lookupStrings[2]);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            // The fixed section with id 6004 and AppUtils.vodNewFilmsText goes first, ahead of the
            // response's sections, and is added even when the sections array is missing.
            sections.add(new Genre (6004, AppUtils.vodNewFilmsText));

            if (jSections != null) {
                for (int n = 0; n < jSections.length(); ++n) {
                    Genre ii = new Genre();
                    try {
                        ii.fromJson(jSections.getJSONObject(n));
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    sections.add(ii);
                }

            }

            JSONArray jTitles = null;
            try {
                jTitles = json.getJSONArray(lookupStrings[0]);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            if (jTitles != null) {
                for (int n = 0; n < jTitles.length(); ++n) {
                    ItemInfo ii = new ItemInfo();
                    try {
                        ii.parseJson(jTitles.getJSONObject(n));
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    items.add(ii);
                }
            }

            JSONArray jVods = null;
            try {
                jVods = json.getJSONArray(lookupStrings[3]);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            if (jVods != null) {
                for (int n = 0; n < jVods.length(); ++n) {
                    ChannelSummary info = new ChannelSummary();
                    try {
                        info.parseJson(jVods.getJSONObject(n));
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    vods.add(info);
                }
            }
        }
    }

    /**
     * Empties all four lists but keeps the same list objects, so references handed out earlier by
     * the getters now see empty lists.
     */
    public void clear() {
        sections.clear();
        items.clear();
        groups.clear();

        vods.clear();
    }

    public ArrayList<ItemInfo> getItems() {
        return items;
    }


    public ArrayList<ChannelSummary> getVods() {
        return vods;
    }

    public ArrayList<ApiResponse> getGroups() {
        return groups;
    }
}
