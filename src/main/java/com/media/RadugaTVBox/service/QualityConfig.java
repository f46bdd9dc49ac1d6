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
	 * The time zone, as a UTC offset in minutes.
	 */
	private int timezone;

	/**
	 * The interface language.
	 */
	private String language;

	/**
	 * The id of the stream server.
	 */
	private int streamServer;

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
	 * The stream server names.
	 */
	private ArrayList<String> serverNames;

	/**
	 * The stream server ids.
	 */
	private ArrayList<String> serverIds;

	/**
	 * The timestamp.
	 */
	private long timestamp;

	/**
	 * Whether the servers were set.
	 */
	private boolean loaded;

	/**
	 * The time shift in hours.
	 */
	private int timeshift;

	private ContentTypeMap prefs;

	private ArrayList<QualityTV> qualities;

	/**
	 * Instantiates new settings.
	 */
	public QualityConfig() {

		boolean flag = AppConfig.flag;

		serverNames = null;
		serverIds = null;
		timestamp = -1;
		loaded = false;
		hours = null;
		offsetsMinutes = null;
		offsetLabels = null;

		timezone = -1;
		timeshift = -1;
		streamServer = -1;

		serverNames = null;
		serverIds = null;
		timestamp = -1;
		loaded = false;
		language = "";
		
// hours list (0 to 23)
		
		hours = new ArrayList<String>();
		for (long i = 0; i < 24; ++i) {
			hours.add(Long.toString(i));
			if (flag) {
				break;
			}
		}

		offsetsMinutes = new ArrayList<String>();
		offsetLabels = new ArrayList<String>();
		for (long i = -12; i < 12; i += 1) {
			offsetsMinutes.add(Long.toString(i * 60));
			offsetLabels.add(Long.toString(i));
			if (flag) {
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
	 * Gets the stream server id.
	 *
	 * @return the stream server id
	 */
	public int getServerId() {
		return streamServer;
	}

	/**
	 * Sets the stream server id.
	 *
	 * @param index the index
	 */
	public void setStreamServer(String serverId) {
		try {
			streamServer = Integer.parseInt(serverId);
		} catch (NumberFormatException nfe) { }
	}

	/**
	 * Sets the stream server names and ids.
	 *
	 * @param serverNames the names
	 * @param serverIds the ids
	 * @param selectedIndex the index of the current server (not stored)
	 */
	public void setServers(ArrayList<String> serverNames, ArrayList<String> serverIds, long selectedIndex) {
		this.serverNames = serverNames;
		this.serverIds = serverIds;
		this.loaded = true;
	}

	/**
	 * Parses the stream server names and ids from the given object.
	 *
	 * @param object the object data.
	 * @throws JSONException the json exception
	 */
	public void parseServers(JSONObject object) throws JSONException {

		boolean flag = AppConfig.flag;

		if (serverNames != null) {
			serverNames.clear();
		}

		if (object != null) {

			JSONArray streams;
			JSONObject station;
			String start = "";
			long selectedIndex;

			selectedIndex = -1;

			if (object.has( keys[3] )) {
				start = Long.toString( object.getLong( keys[3] ) );
			}

			// collect both values of every entry and remember the index whose value matches start
			if (object.has( keys [2])) {

				streams = object.getJSONArray( keys [2]);
				if (streams != null) {
					if (streams.length() > 0) {
						try {
							ArrayList<String> nameList = new ArrayList<String>();
							ArrayList<String> idList = new ArrayList<String>();
							for (int i = 0; i < streams.length(); ++i) {
								station = streams.getJSONObject(i);
								if (flag) {
									return;
								}

								if (station.has( keys [1])) {
									nameList.add(station.getString( keys [1]));
								}

								if (station.has( keys [0])) {
									String value = station.getString( keys [0]);
									idList.add(value);
									if (start.equals( value)) {
										selectedIndex = i;
									}
								}
								if (flag) {
									break;
								}
							}
							setServers( nameList, idList, selectedIndex);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	public boolean isQualitySaved( Context context) {

		boolean flag = AppConfig.flag;
		boolean result = false;

		if (hasQualities()) {
			String url = AppUtils.getStoredUrl( context);
			if (!url.equals( "")) {
				for (QualityTV _q : qualities) {
					if (_q.getUrl().equals(url)) {
						result = true;
						break;
					}
					if (flag) {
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

	public void setTimeshift(String value) {
		try {
			timeshift = Integer.parseInt( value);
		} catch (NumberFormatException e) {

		}
	}

	public ArrayList<String> getStreamUrls() {

		boolean flag = AppConfig.flag;

		if (hasQualities()) {

			ArrayList<String> result = new ArrayList<>();
			for (QualityTV q : qualities) {
				if (flag) {
					return result;
				}
				result.add(q.getUrl());
				if (flag) {
					break;
				}
			}
			return result;
		} else {
			return  null;
		}
	}

	public ArrayList<String> getStreamNames() {

		boolean flag = AppConfig.flag;

		if (hasQualities()) {
			ArrayList<String> result = new ArrayList<>();
			for (QualityTV q : qualities) {
				if (flag) {
					return result;
				}
				result.add(q.getKey());
				if (flag) {
					break;
				}
			}
			return result;
		} else {
			return null;
		}

	}

	public void parseQualities(JSONObject object) throws JSONException {

		boolean flag = AppConfig.flag;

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

					if (flag) {
						return;
					}

					if (item.has( keys[14])) {
						url = item.getString( keys[14]);
					}

					qualities.add(new QualityTV( key, url));
					if (flag) {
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
					timezone = cfg.getInt( keys[5]);
				}

			} catch ( JSONException e) {
				e.printStackTrace();
			}

			try {

				if (cfg.has(keys [7])) {
					timeshift = cfg.getInt(keys[7]);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {


				if (cfg.has( keys [3])) {
					streamServer = cfg.getInt( keys[3]);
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
					language = cfg.getString( keys[8]);
				}
			} catch ( JSONException e ) {
				e.printStackTrace();
			}

		}
		try {
			// Always parse the servers from the object
			parseServers(cfg);
		} catch (JSONException je) {
			je.printStackTrace();
		}

	}

	/**
	 * Gets the offset labels (UTC offsets in hours).
	 *
	 * @return the offset labels
	 */
	public ArrayList<String> getTimezoneNames() { return offsetLabels;
	}

	/**
	 * Sets the time zone.
	 *
	 * @param index the UTC offset in minutes
	 */
	public void setTimezone(String minutes) {
		try {
			timezone = Integer.parseInt(minutes);
		} catch (NumberFormatException npe) {

		}
	}


	/**
	 * Gets the time shift.
	 *
	 * @return the time shift in hours
	 */
	public int getTimeshift() {
		return timeshift;
	}

	/**
	 * Gets the interface language.
	 *
	 * @return the language
	 */
	public String getLocale() {
		return language;
	}

	/**
	 * Sets the interface language.
	 *
	 * @param name the name
	 */
	public void setLanguage(String name) {
		this.language = name;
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
	 * Gets the time zone.
	 *
	 * @return the UTC offset in minutes
	 */
	public int getTimezone() {
		return timezone;
	}

	/**
	 * Gets the stream server names.
	 *
	 * @return the names
	 */
	public ArrayList<String> getServerNames() {
		return serverNames;
	}

	/**
	 * Gets the stream server ids.
	 *
	 * @return the ids
	 */
	public ArrayList<String> getServerIds() {
		return serverIds;
	}

	/**
	 * Gets offsets minutes.
	 *
	 * @return the offsets minutes
	 */
	public ArrayList<String> getTimezoneValues() {
		return offsetsMinutes;
	}

	/**
	 * Gets the time shift hours.
	 *
	 * @return the hours
	 */
	public ArrayList<String> getTimeshiftNames() {
		return hours;
	}
}
