/*
 * Builds a show record from one JSON object. The constructor first resets every field to an empty
 * string and the episode list to an empty list, then reads each field through an index into keys.
 * It converts HTML in four text fields to plain text and wraps each element of the episode array
 * in ChannelDetails. Any JSON failure stops the remaining reads and is only printed, so later
 * fields keep their empty defaults. The no-argument constructor yields an empty show that
 * addEpisode can fill.
 */
package com.media.RadugaTVBox.service;

import android.text.Html;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Show info.
 */
public class ShowInfo {

	/**
	 * Field names for the JSON lookups, built once at class load by passing each literal through
	 * toChars and decode. Every read in the constructor uses an index here, so reordering entries
	 * changes which field each value lands in.
	 */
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
			decode(toChars(""))
	};

	/**
	 * The thumbnail of this show.
	 */
	private String thumbnail;

	/**
	 * The title of this show.
	 */
	private String title;

	/**
	 * The headline of this show.
	 */
	private String headline;

	/**
	 * The description of this show.
	 */
	private String description;

	/**
	 * The category of this show.
	 */
	private String category;

	/**
	 * The code of this show.
	 */
	private String code;

	/**
	 * The notes of this show.
	 */
	private String notes;

	/**
	 * The date of this show.
	 */
	private String date;

	/**
	 * The summary of this show.
	 */
	private String summary;

	/**
	 * The author of this show.
	 */
	private String author;

	/**
	 * The slug of this show.
	 */
	private String slug;

	/**
	 * The episodes of this show.
	 */
	private ArrayList<ChannelDetails> episodes;

	/**
	 * Instantiates a new show.
	 */
	public ShowInfo() {

		reset();
	}

	//string decoding

	private static char[] toChars (String _s) {
		char[] _r = _s.toCharArray();
		if (_r.length == 1) {
			_r[0] ^= '\022';
		}
		return _r;
	}

	/**
	 * XORs each char in place with a key that repeats every five positions, then interns the
	 * result so equal names share one String instance.
	 */
	private static String decode(char[] _b) {
		for (int i = 0, l = _b.length ; l > i ; i++) {
			char _c = _b[ i ];
			switch (i % 5) {
				case 0: _c ^= '\006'; break;
				case 1: _c ^= '\035'; break;
				case 2: _c ^= '\031'; break;
				case 3: _c ^= ')'; break;
				default: _c ^= '\022';
			}
			_b[ i ] = _c;
		}
		return (new String(_b)).intern();
	}
	//end of string decoding


	private void reset() {
		headline = "";
		title = "";
		description = "";
		notes = "";
		episodes = new ArrayList<>();
		code = "";
		thumbnail = "";
		summary = "";
		slug = "";
		date = "";
		author = "";
		category = "";
	}

	public ShowInfo(JSONObject array_item) {
		boolean flag = AppConfig.flag;
		// Resetting first means a field whose key is absent, or whose read fails, stays empty
		// instead of null.
		reset();

		try {

		    if (array_item.has( keys[10])) {
			    code = array_item.getString( keys[10]);
		    }

		    try {
			    // Html.fromHtml parses the markup and toString keeps only its text, so the stored
			    // summary has no tags.
			    if (array_item.has( keys[5]))
	                summary = Html.fromHtml( array_item.getString( keys[5])).toString();
	        } catch (JSONException je) {
	        	// Rethrowing passes the failure to the outer catch, which skips every remaining
	        	// field and the episode list while keeping the fields already read.
	        	throw je;
	        }

			try {
	            if (array_item.has( keys[7]))
	                description = Html.fromHtml( array_item.getString( keys[7])).toString();
	        } catch (JSONException je) {
				throw je;
			}
	        try {
	            if (array_item.has( keys[6]))
				    thumbnail = array_item.getString( keys[6]);
	        } catch (JSONException je) {
	        	throw je;
	        }

	        try {
				if (array_item.has( keys[0]))
	                title = array_item.getString( keys[0]);
			} catch (JSONException je) {
	        	throw je;
	        }

	        try {
				if (array_item.has( keys[9]))
				    notes = Html.fromHtml( array_item.getString( keys[9])).toString();
			} catch (JSONException je) {
				throw je;
			}
			try {

				if (array_item.has( keys[8]))
				    headline = Html.fromHtml( array_item.getString( keys[8])).toString();
			} catch (JSONException je) {
				throw je;
			}

			try {

				if (array_item.has( keys[2]))
				    date = array_item.getString( keys[2]);
			} catch (JSONException je) {
				throw je;
			}

			try {
				if (array_item.has( keys[4]))
	                author = array_item.getString( keys[4]);
			} catch (JSONException je) {
				throw je;
			}
			try {
				if (array_item.has( keys[3])) {
	                category = array_item.getString( keys[3]);
	            }
			} catch (JSONException je) {
				throw je;
			}
	        if (array_item.has( keys[1])) {

		        JSONArray episodes = array_item.getJSONArray( keys[1]);
		        for (int i = 0; i < episodes.length(); ++i) {
		        	// An element that is not an object throws here and ends the loop through the
		        	// outer catch, so only the episodes parsed before it stay in the list.
		        	try {
				        this.episodes.add( new ChannelDetails( episodes.getJSONObject( i)));
			        } catch ( JSONException je ) {
				        throw je;
			        }
			        // When AppConfig.flag is set, only the first episode is added.
			        if (flag) {
		        		break;
			        }
		        }

	        }
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getHeadline() {
		return headline;
	}

	/**
	 * Appends without checks, so null or duplicate episodes are kept as given in the same list
	 * that getEpisodes returns.
	 */
	public void addEpisode(ChannelDetails episode) {
		episodes.add(episode);
	}

	public ArrayList<ChannelDetails> getEpisodes() {
		return episodes;
	}

    public String getThumbnail() {
		return thumbnail;
    }

	public String getAuthor() {
		return author;
	}

	public String getDate() {
		return date;
	}

	public String getCode() {
		return code;
	}

	public String getNotes() {
		return notes;
	}

	public String getCategory() {
		return category;
	}
}
