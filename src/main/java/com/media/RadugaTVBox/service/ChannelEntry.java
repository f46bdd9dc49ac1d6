package com.media.RadugaTVBox.service;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Channel entry.
 */
public class ChannelEntry {

	private static final String[] keys = {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))
	};
	/**
	 * The URL of this stream.
	 */
	private String url;

	/**
	 * The title of this stream.
	 */
	private String title;

	/**
	 * The width of this stream.
	 */
	private int width;

	/**
	 * The height of this stream.
	 *
	 */
	private int height;

	/**
	 * The label of this stream.
	 */
	private String label;

	/**
	 * The level of this stream.
	 */
	private int level;

	/**
	 * Instantiates a new channel entry.
	 *
	 * @param object the JSON object to read the entry from
	 */
	public ChannelEntry(JSONObject object) {

		title = "";
		width = -1;
		height = -1;
		label = "";
		url = "";
		level = -1;

		try {
			if (object.has(keys[3])) {
				title = object.getString(keys[3]);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			if (object.has(keys[0])) {
				width = Integer.decode(object.getString(keys[0]));
			}
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
		}

		try {
			if (object.has(keys[4])) {
				height = Integer.decode(object.getString(keys[4]));

			}
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
		}

		try {
			if (object.has(keys[1])) {
				label = object.getString(keys[1]);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			if (object.has(keys[5])) {
				url = object.getString(keys[5]);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			if (object.has(keys[2])) {
				level = Integer.decode(object.getString(keys[2]));
			}

		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
		}
	}

	//string decoding

	private static char[] toChars (String _s) {
		char[] _r = _s.toCharArray();
		if (_r.length == 1) {
			_r[0] ^= 'V';
		}
		return _r;
	}

	private static String decode(char[] _b) {
		for (int i = 0, l = _b.length ; l > i ; i++) {
			char _c = _b[ i ];
			switch (i % 5) {
				case 0: _c ^= '\\'; break;
				case 1: _c ^= '<'; break;
				case 2: _c ^= '\023'; break;
				case 3: _c ^= 'h'; break;
				default: _c ^= 'V';
			}
			_b[ i ] = _c;
		}
		return (new String(_b)).intern();
	}
	//end of string decoding

	/**
	 * Gets level.
	 *
	 * @return the level
	 */

	public int getLevel() {
		return level;
	}

	/**
	 * Is primary boolean.
	 *
	 * @return the boolean
	 */
	public boolean isPrimary() {
		return level == 0;
	}

	/**
	 * Gets title.
	 *
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Gets url.
	 *
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Is low tier boolean.
	 *
	 * @return the boolean
	 */
	public boolean isLowTier() {
		return level < 7;
	}
}
