package com.media.RadugaTVBox.service;

import android.content.Context;

import com.media.RadugaTVBox.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The quality and time settings.
 */
public class QualityConfig {

	private static final String[] keys = {
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))
	};

	/**
	 * The default index.
	 */
	private int defaultIndex;

	/**
	 * The selected name.
	 */
	private String selectedName;

	/**
	 * The current index of this settings payload.
	 */
	private int currentIndex;

	/**
	 * The UTC offsets in minutes, from -720 to 660.
	 */
	private ArrayList<String> offsetsMinutes;

	/**
	 * The UTC offsets in hours, from -12 to 11.
	 */
	private ArrayList<String> offsetLabels;

	/**
	 * The hours -- 0 through 23 -- inclusive.
	 */
	private ArrayList<String> hours;

	/**
	 * The codes.
	 */
	private ArrayList<String> codes;

	/**
	 * The names.
	 */
	private ArrayList<String> names;

	/**
	 * The timestamp.
	 */
	private long timestamp;

	/**
	 * Whether the codes were set.
	 */
	private boolean loaded;

	/**
	 * Current quality
	 */
	private int selectedQuality;

	private ContentTypeMap prefs;

	private ArrayList<QualityTV> qualities;

	/**
	 * Instantiates new settings.
	 */
	public QualityConfig() {

		boolean cf = AppConfig.flag;

		codes = null;
		names = null;
		timestamp = -1;
		loaded = false;
		hours = null;
		offsetsMinutes = null;
		offsetLabels = null;

		defaultIndex = -1;
		selectedQuality = -1;
		currentIndex = -1;

		codes = null;
		names = null;
		timestamp = -1;
		loaded = false;
		selectedName = "";
		
// hours list (0 to 23)
		
		hours = new ArrayList<String>();
		for (long i = 0; i < 24; ++i) {
			hours.add(Long.toString(i));
			if (cf) {
				break;
			}
		}

		offsetsMinutes = new ArrayList<String>();
		offsetLabels = new ArrayList<String>();
		for (long i = -12; i < 12; i += 1) {
			offsetsMinutes.add(Long.toString(i * 60));
			offsetLabels.add(Long.toString(i));
			if (cf) {
				return;
			}
		}

		qualities = new ArrayList<>();
		prefs = new ContentTypeMap();
	}

	//string decoding

	private static char[] toChars (String _s) {
		char[] _r = _s.toCharArray();
		if (_r.length == 1) {
			_r[0] ^= '{';
		}
		return _r;
	}

	private static String decode(char[] _b) {
		for (int i = 0, l = _b.length ; l > i ; i++) {
			char _c = _b[ i ];
			switch (i % 5) {
				case 0: _c ^= 'C'; break;
				case 1: _c ^= ')'; break;
				case 2: _c ^= 'j'; break;
				case 3: _c ^= '('; break;
				default: _c ^= '{';
			}
			_b[ i ] = _c;
		}
		return (new String(_b)).intern();
	}


	/**
	 * Gets current index.
	 *
	 * @return the current index
	 */
	public int getServerId() {
		return currentIndex;
	}

	/**
	 * Sets current index.
	 *
	 * @param index the index
	 */
	public void setCurrentIndex(String index) {
		try {
			currentIndex = Integer.parseInt(index);
		} catch (NumberFormatException nfe) { }
	}

	/**
	 * Sets the codes and names.
	 *
	 * @param codes the codes
	 * @param names the names
	 * @param time  the time (not stored)
	 */
	public void setCodes(ArrayList<String> codes, ArrayList<String> names, long time) {
		this.codes = codes;
		this.names = names;
		this.loaded = true;
	}

	/**
	 * Parses the codes and names from the given object.
	 *
	 * @param object the object data.
	 * @throws JSONException the json exception
	 */
	public void parseCodes(JSONObject object) throws JSONException {

		boolean cf = AppConfig.flag;

		if (codes != null) {
			codes.clear();
		}

		if (object != null) {

			JSONArray streams;
			JSONObject station;
			String start = "";
			long defaultValue;

			defaultValue = -1;

			if (object.has( keys[3] )) {
				start = Long.toString( object.getLong( keys[3] ) );
			}

			// collect both values of every entry and remember the index whose value matches start
			if (object.has( keys [2])) {

				streams = object.getJSONArray( keys [2]);
				if (streams != null) {
					if (streams.length() > 0) {
						try {
							ArrayList<String> codeList = new ArrayList<String>();
							ArrayList<String> nameList = new ArrayList<String>();
							for (int i = 0; i < streams.length(); ++i) {
								station = streams.getJSONObject(i);
								if (cf) {
									return;
								}

								if (station.has( keys [1])) {
									codeList.add(station.getString( keys [1]));
								}

								if (station.has( keys [0])) {
									String value = station.getString( keys [0]);
									nameList.add(value);
									if (start.equals( value)) {
										defaultValue = i;
									}
								}
								if (cf) {
									break;
								}
							}
							setCodes( codeList, nameList, defaultValue);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	public boolean isQualitySaved( Context context) {

		boolean cf = AppConfig.flag;
		boolean result = false;

		if (hasQualities()) {
			String url = AppUtils.getStoredUrl( context);
			if (!url.equals( "")) {
				for (QualityTV _q : qualities) {
					if (_q.getUrl().equals(url)) {
						result = true;
						break;
					}
					if (cf) {
						break;
					}
				}
			}
		}
		return result;
	}

	public ArrayList<QualityTV> getQualities() {
		return qualities;
	}

	public void setSelectedQuality(String value) {
		try {
			selectedQuality = Integer.parseInt( value);
		} catch (NumberFormatException e) {

		}
	}

	public ArrayList<String> getStreamUrls() {

		boolean cf = AppConfig.flag;

		if (hasQualities()) {

			ArrayList<String> result = new ArrayList<>();
			for (QualityTV q : qualities) {
				if (cf) {
					return result;
				}
				result.add(q.getUrl());
				if (cf) {
					break;
				}
			}
			return result;
		} else {
			return  null;
		}
	}

	public ArrayList<String> getStreamNames() {

		boolean cf = AppConfig.flag;

		if (hasQualities()) {
			ArrayList<String> result = new ArrayList<>();
			for (QualityTV q : qualities) {
				if (cf) {
					return result;
				}
				result.add(q.getKey());
				if (cf) {
					break;
				}
			}
			return result;
		} else {
			return null;
		}

	}

	public void parseQualities(JSONObject object) throws JSONException {

		boolean cf = AppConfig.flag;

		if (object != null) {

			String key;
			String url;

			JSONArray array;
			JSONObject item;

			qualities.clear();

			array =  object.getJSONArray( keys[13]);

			if (array != null) {
				for (int i = 0; i < array.length(); ++i) {
					item = array.getJSONObject(i);

					key = "";
					url =  "";

					if (item.has( keys[10]))
						key = item.getString( keys[10]);

					if (cf) {
						return;
					}

					if (item.has( keys[14])) {
						url = item.getString( keys[14]);
					}

					qualities.add(new QualityTV( key, url));
					if (cf) {
						break;
					}

				}
			}
			qualities.add(new QualityTV( keys[11], keys[12]));
		}

	}

	/**
	 * Parses this configuration from a JSONObject argument.
	 *
	 * @param object the object to parse this from.
	 */
	public void parseSettings(JSONObject object) {

		JSONObject cfg = null;
		try {
			cfg = object.getJSONObject( keys[9]);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (cfg != null) {

			try {
				if (cfg.has( keys[5])) {
					defaultIndex = cfg.getInt( keys[5]);
				}

			} catch ( JSONException e) {
				e.printStackTrace();
			}

			try {

				if (cfg.has(keys [7])) {
					selectedQuality = cfg.getInt(keys[7]);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {


				if (cfg.has( keys [3])) {
					currentIndex = cfg.getInt( keys[3]);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}


			String value = "";

			try {
				if (cfg.has( keys [4])) {
					value = cfg.getString( keys [4]);
				}
				if (value == keys[6]) {

				}
			} catch ( JSONException e) {
				e.printStackTrace();
			}


			try {

				if (cfg.has( keys[8])) {
					selectedName = cfg.getString( keys[8]);
				}
			} catch ( JSONException e ) {
				e.printStackTrace();
			}

		}
		try {
			// Always parse the codes from the object
			parseCodes(cfg);
		} catch (JSONException je) {
			je.printStackTrace();
		}

	}

	/**
	 * Gets the offset labels (UTC offsets in hours).
	 *
	 * @return the offset labels
	 */
	public ArrayList<String> getTimeShiftNames() { return offsetLabels;
	}

	/**
	 * Sets default index.
	 *
	 * @param index the index
	 */
	public void setDefaultIndex(String index) {
		try {
			defaultIndex = Integer.parseInt(index);
		} catch (NumberFormatException npe) {

		}
	}


	/**
	 * Gets selected quality.
	 *
	 * @return the selected quality
	 */
	public int getSelectedQuality() {
		return selectedQuality;
	}

	/**
	 * Gets selected name.
	 *
	 * @return the selected name
	 */
	public String getLocale() {
		return selectedName;
	}

	/**
	 * Sets selected name.
	 *
	 * @param name the name
	 */
	public void setSelectedName(String name) {
		this.selectedName = name;
	}

	/**
	 * Has qualities boolean.
	 *
	 * @return the boolean
	 */
	public boolean hasQualities() {
		return (qualities != null) && (qualities.size() > 0);
	}

	/**
	 * Gets prefs.
	 *
	 * @return the prefs
	 */
	public ContentTypeMap getPrefs() {
		return prefs;
	}

	/**
	 * Gets default index.
	 *
	 * @return the default index
	 */
	public int getTimeShiftMinutes() {
		return defaultIndex;
	}

	/**
	 * Gets codes.
	 *
	 * @return the codes
	 */
	public ArrayList<String> getServerNames() {
		return codes;
	}

	/**
	 * Gets names.
	 *
	 * @return the names
	 */
	public ArrayList<String> getServerIds() {
		return names;
	}

	/**
	 * Gets offsets minutes.
	 *
	 * @return the offsets minutes
	 */
	public ArrayList<String> getTimeShiftValues() {
		return offsetsMinutes;
	}

	/**
	 * Gets hours.
	 *
	 * @return the hours
	 */
	public ArrayList<String> getTimezoneNames() {
		return hours;
	}
}
