package com.media.RadugaTVBox.service;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Server response.
 */
public class ServerResponse {

	private static final String[] keys = {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))
	};
	/**
	 * The total of this response.
	 */
	private int total;
	/**
	 * The name of this response.
	 */
	private String name;

	/**
	 * The subtitle of this response.
	 */
	private String subtitle;

	/**
	 * The banner of this response.
	 */
	private String banner;


	/**
	 * The sort order of this response.
	 */
	private int sortOrder;

	/**
	 * The entry list of this response.
	 */
	private ArrayList<ChannelEntry> items;

	/**
	 * The settings of this response.
	 */
	private QualityConfig settings;

	/**
	 * Instantiates a new Server response.
	 */
	public ServerResponse() {
		reset();
	}

	private void reset() {
		name = "";
		subtitle = "";
		banner = "";
		total = -1;
		sortOrder = 0;
		items = new ArrayList<ChannelEntry>();
		settings = new QualityConfig();
	}

	//string decoding

	private static char[] toChars (String _s) {
		char[] _r = _s.toCharArray();
		if (_r.length == 1) {
			_r[0] ^= 'v';
		}
		return _r;
	}

	private static String decode(char[] _b) {
		for (int i = 0, l = _b.length ; l > i ; i++) {
			final char c = _b[ i ];
			_b[ i ] = (char) (c ^ (i % 5 == 0 ? 'C' : i % 5 == 1 ? 'F' : i % 5 == 2 ? '7' : i % 5 == 3 ? '\016' : 'v'));
		}
		return (new String(_b)).intern();
	}
	//end of string decoding

	/**
	 * Gets settings.
	 *
	 * @return the settings
	 */
	public QualityConfig getSettings() {
		return settings;
	}

	/**
	 * Parses a response payload.
	 *
	 * @param object the JSON object containing the payload of this response.
	 */
	public void parse(JSONObject object) {

		boolean flag = AppConfig.flag;
		JSONObject data = null;
		reset();

		try {
			data = object.getJSONObject(keys[1]);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (data != null) {
			try {
				if (data.has(keys[3])) {
					name = data.getString(keys[3]);
				}
			} catch ( JSONException e) {
				e.printStackTrace();
			}

			try {
				if (data.has(keys[2])) {
					subtitle = data.getString(keys[2]);
				}
			} catch ( JSONException e) {
				e.printStackTrace();
			}

			try {
				if (data.has(keys[5])) {
					banner = data.getString(keys[5]);
				}
			} catch ( JSONException e) {
				e.printStackTrace();
			}
			try {
				if (data.has(keys[4])) {
					total = data.getInt( keys[4]);
				}
			} catch ( JSONException e) {
				e.printStackTrace();
			}

			settings.parseSettings( object);

			JSONArray streamGroup = null;

			try {
				streamGroup = data.getJSONArray( keys[0] );
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// make sure this JSONArray is valid and not empty
			if (streamGroup != null) {
				if (streamGroup.length() > 0) {
					for (int i = 0; i < streamGroup.length(); ++i) {
						ChannelEntry ts = null;

						// make sure this array index isn't null
						try {
							ts = new ChannelEntry(streamGroup.getJSONObject(i));
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// if it's valid, add it
						if (ts != null) {
							items.add(ts);
						}
						if (flag) {
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Gets subtitle.
	 *
	 * @return the subtitle
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * Gets items.
	 *
	 * @return the items
	 */
	public ArrayList<ChannelEntry> getItems() {
		return items;
	}

	/**
	 * Gets banner.
	 *
	 * @return the banner
	 */
	public String getBanner() {
		return banner;
	}

	/**
	 * Gets name.
	 *
	 * @return the name
	 */
	public String getName() {
		return name;
	}
}
