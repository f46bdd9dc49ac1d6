/*
 * Holds one programme guide entry: title, description, start and end times and a channel id. It is
 * built either from a JSON object or from a Parcel. The JSON constructor resets all fields first,
 * so keys absent from the object leave empty strings and zero times. channelId is never read from
 * JSON and stays -1 until setChannelId is called. writeToParcel and the Parcel constructor use the
 * same field order.
 */
package com.media.RadugaTVBox.service;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Program implements Parcelable {
    /**
     * JSON keys decoded at class load. As the JSON constructor uses them, index 0 feeds the end
     * time, 1 the description, 2 the title and 3 the start time.
     */
    private static final String[] encodedStrings = new String[]{
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars(""))
    };

    public static final Parcelable.Creator<Program> CREATOR = new ProgramCreator();

    private String title;
    private String description;
    /**
     * Times are stored as int here, whereas Channel keeps its times as long.
     */
    private int startTime;
    private int endTime;
    private long channelId;

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(final int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(final int endTime) {
        this.endTime = endTime;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(final long channelId) {
        this.channelId = channelId;
    }

    /**
     * Uses the same in-place XOR scheme as Channel, with its own five-entry key; prepareChars XORs
     * a one-character input with 89.
     */
    private static String decode(char[] in) {
        for (int i = 0, len = in.length; len > i; ++i)
            in[i] ^= new int[]{62, 73, 97, 116, 89}[i % 5];
        return new String(in).intern();
    }

    private static char[] prepareChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 89;
        }
        return chars;
    }

    public Program() {
        resetFields();
    }

    /**
     * Start is read first so that, when no end key is present, end defaults to start + 7200: start
     * 1000 gives end 8200. An explicit end key then overrides that value. A JSONException on any
     * key skips all later keys, because they share the outer catch; a bad end value, for example,
     * leaves title and description empty.
     */
    public Program(final JSONObject jsonObj) {
        resetFields();
        try {
            if (jsonObj.has(encodedStrings[3])) {
                setStartTime(jsonObj.getInt(encodedStrings[3]));
                setEndTime(getStartTime() + 60 * 60 * 2);
            }

            try {
                if (jsonObj.has(encodedStrings[0]))
                    setEndTime(jsonObj.getInt(encodedStrings[0]));
            } catch (JSONException e) {
                throw e;
            }

            try {
                if (jsonObj.has(encodedStrings[2]))
                    setTitle(jsonObj.getString(encodedStrings[2]));
            } catch (JSONException e) {
                throw e;
            }

            try {
                if (jsonObj.has(encodedStrings[1]))
                    setDescription(jsonObj.getString(encodedStrings[1]));
            } catch (JSONException e) {
                throw e;
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads title, description, start, end and channel id in the order writeToParcel writes them.
     */
    public Program(final Parcel in) {
        title = in.readString();
        description = in.readString();
        startTime = in.readInt();
        endTime = in.readInt();
        channelId = in.readLong();
    }

    private void resetFields() {
        setTitle("");
        setDescription("");
        setStartTime(0);
        setEndTime(0);
        setChannelId(-1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(startTime);
        dest.writeInt(endTime);
        dest.writeLong(channelId);
    }

    /**
     * Returns the same title as getTitle; setTitleAlt writes that same field.
     */
    public String getTitleAlt() {
        return getTitle();
    }

    public void setTitleAlt(final String titleAlt) {
        this.setTitle(titleAlt);
    }

    /**
     * Compares only start and end, ignoring title, description and channel; a null argument
     * throws.
     */
    public boolean isSameAs(final Program program) {
        return startTime == program.getStartTime() && endTime == program.getEndTime();
    }
}
