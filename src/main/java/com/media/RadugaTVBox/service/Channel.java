/*
 * Holds one TV channel parsed from a server JSON record and passes it between Android components
 * as a Parcelable. updateFromJson fills id, title, EPG id, flags, number, image path, stream URLs
 * and quality entries from top-level keys. It then reads a nested stats object, whose two inner
 * objects feed the current and the next programme fields through parseLegacyFields. The Parcel
 * constructor and writeToParcel must handle the fields in the same order. The copy constructor
 * builds new URL and quality lists instead of sharing the source's. JSON keys and the title
 * pattern come by index from encodedStrings, built once when the class loads.
 */
package com.media.RadugaTVBox.service;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.media.RadugaTVBox.ChannelsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Channel implements Parcelable {
    /**
     * Each entry is built during static initialisation by passing a literal through prepareChars
     * and then decode. Every JSON key and format pattern in this class is read from here by index,
     * so reordering entries changes which key each lookup reads.
     */
    private static final String[] encodedStrings = {
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars(""))
    };

    /**
     * Android's Parcelable contract requires a public static field named exactly CREATOR; it is
     * used to rebuild a Channel from a Parcel.
     */
    public static final Parcelable.Creator<Channel> CREATOR = new ChannelCreator();

    /**
     * Stays -1 until a JSON id is applied, and isPlaceholder depends on that default.
     */
    private int id;
    private int backgroundColor;
    private int number;
    /**
     * startTime and endTime describe the current programme and the next* pair the following one;
     * all four stay 0 until programme data arrives.
     */
    private long startTime;
    private long nextStartTime;
    private long endTime;
    private long nextEndTime;
    private long lastPlayed;
    /**
     * Wall-clock milliseconds of creation or of the latest updateFromJson call; it is kept
     * unchanged by parcelling and by the copy constructor.
     */
    private long lastUpdated;
    private String title;
    private String description;
    private String nextDescription;
    private String parentName;
    private String imagePath;
    private String programInfo;
    private String nextProgramInfo;
    private String epgChannelId;
    private String displayName;
    private boolean favorite;
    private boolean protectedByCode;
    private boolean catchupEnabled;
    private boolean archive;
    /**
     * Filled by splitUrls; two or more entries make hasAudioTracks return true.
     */
    private ArrayList<String> urls;
    private ArrayList<QualityTV> qualities;

    /**
     * Every String field starts as an empty string rather than null, so equals calls in
     * isPlaceholder and replace in setDisplayName have a value to work on. Catchup starts enabled
     * and archive starts off.
     */
    public Channel() {
        setId(-1);
        setTitle("");
        setDescription("");
        setNextDescription("");
        programInfo = "";
        nextProgramInfo = "";
        setStartTime(0);
        setNextStartTime(0);
        setEndTime(0);
        setNextEndTime(0);
        setCatchupEnabled(true);
        setEpgChannelId("");
        setArchive(false);
        backgroundColor = Color.BLACK;
        number = -1;
        displayName = "";
        protectedByCode = false;
        parentName = "";
        favorite = false;
        setLastPlayed(0);
        // Stamped at construction, so a fresh object already carries an update time before any
        // JSON is applied.
        lastUpdated = System.currentTimeMillis();
        imagePath = "";
        urls = new ArrayList<String>();
        qualities = new ArrayList<QualityTV>();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field needs matching read
     * and write calls at the same position in both methods; otherwise every later value is read
     * from the wrong bytes.
     */
    public Channel(final Parcel in) {
        boolean flag = AppConfig.flag;

        id = in.readInt();
        title = in.readString();
        description = in.readString();
        nextDescription = in.readString();
        programInfo = in.readString();
        nextProgramInfo = in.readString();
        startTime = in.readLong();
        nextStartTime = in.readLong();
        endTime = in.readLong();
        nextEndTime = in.readLong();
        epgChannelId = in.readString();
        catchupEnabled = in.readByte() != 0;
        archive = in.readByte() != 0;
        backgroundColor = in.readInt();
        number = in.readInt();
        displayName = in.readString();
        protectedByCode = in.readByte() != 0;
        parentName = in.readString();
        favorite = in.readByte() != 0;
        lastPlayed = in.readLong();
        lastUpdated = in.readLong();
        imagePath = in.readString();

        /** --- Links + qualities ------------------------------------- */
        urls = new ArrayList<>();
        // readStringList fills the list it is given, so the list has to exist before this call.
        in.readStringList(urls);

        // Each entry is rebuilt through QualityTV.CREATOR, matching writeTypedList in
        // writeToParcel.
        qualities = in.createTypedArrayList(QualityTV.CREATOR);

        if (flag) {
            ChannelsActivity.activeCount++;
        }
    }

    /**
     * Copies scalar and string fields one by one. The lists are new ArrayLists, so adding or
     * removing URLs on the copy leaves the source untouched, but the QualityTV entries are the
     * same objects in both.
     */
    public Channel(final Channel other) {
        boolean flag = AppConfig.flag;

        setId(other.getId());
        setTitle(other.getTitle());
        setDescription(other.getDescription());
        setNextDescription(other.getNextDescription());
        setCatchupEnabled(other.isCatchupEnabled());
        setEpgChannelId(other.getEpgChannelId());
        setStartTime(other.getStartTime());
        setEndTime(other.getEndTime());
        setNextStartTime(other.getNextStartTime());
        setNextEndTime(other.getNextEndTime());
        setArchive(other.hasArchive());
        backgroundColor = other.getBackgroundColor();
        number = other.getNumber();
        displayName = other.getDisplayName();
        programInfo = other.getProgramInfo();
        nextProgramInfo = other.getNextProgramInfo();
        protectedByCode = other.isProtected();
        parentName = other.getParentName();
        favorite = other.isFavorite();
        setLastPlayed(other.getLastPlayed());
        lastUpdated = other.lastUpdated;
        setImagePath(other.getImagePath());

        urls = new ArrayList<>();
        copyUrls:
        {
            // A source whose URL list is null gives the copy an empty list rather than null.
            if (other.getUrls() != null) {
                for (final String url : other.getUrls()) {
                    urls.add(url);
                    if (flag) break copyUrls;
                }
            }

            qualities = new ArrayList<>();
        }
        if (other.qualities != null) {
            for (final QualityTV q : other.qualities) {
                qualities.add(q);
                if (flag) break;
            }
        }
    }

    /**
     * Replaces the whole URL list with the pieces of line. String.split treats its argument as a
     * regular expression and drops trailing empty pieces.
     */
    private void splitUrls(final String line) {
        boolean flag = AppConfig.flag;
        final String[] parts = line.split(encodedStrings[7]);
        urls.clear();

        // split returns an empty array only when every piece is empty, as with a line made solely
        // of separators; the raw line is then kept as the single URL.
        if (parts.length != 0) {
            for (final String part : parts) {
                urls.add(part);
                if (flag) return;
            }
        } else {
            urls.add(line);
        }
    }

    /**
     * The old list is cleared only when the key is present, so a record without it keeps the
     * previous qualities. Clearing happens before getJSONArray, so a value that is not an array
     * leaves the list empty. Keys are array indices: three URLs give keys "0", "1" and "2".
     */
    private void parseQualities(final JSONObject chObj) throws JSONException {
        boolean flag = AppConfig.flag;
        if (chObj.has(encodedStrings[20])) {
            qualities.clear();
            final JSONArray arr = chObj.getJSONArray(encodedStrings[20]);
            for (int i = 0; i < arr.length(); i++) {
                final String url = arr.getString(i);
                qualities.add(new QualityTV(String.valueOf(i), url));
                if (flag) {
                    return;
                }
            }
        }
    }

    /**
     * Copies description, programme info, start and end from one stats sub-object. When isPrimary
     * is true it writes the current programme fields; when false it writes the next* fields. A
     * null data argument changes nothing, and each field has its own try, so one malformed value
     * skips only that field.
     */
    private void parseLegacyFields(final JSONObject data, final boolean isPrimary) {
        boolean flag = AppConfig.flag;

        if (data != null) {
            try {
                if (data.has(encodedStrings[1])) {
                    if (isPrimary) {
                        setDescription(data.getString(encodedStrings[1]));
                        if (flag) setNextDescription(data.getString(encodedStrings[1]));
                    } else {
                        setNextDescription(data.getString(encodedStrings[1]));
                    }
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }

            try {
                if (data.has(encodedStrings[2])) {
                    if (isPrimary) {
                        setProgramInfo(data.getString(encodedStrings[2]));
                        if (flag) setNextProgramInfo(data.getString(encodedStrings[2]));
                    } else {
                        setNextProgramInfo(data.getString(encodedStrings[2]));
                    }
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }

            try {
                // A time is skipped when its string form equals encodedStrings[3]. Otherwise
                // getInt is used, so a non-numeric value throws a JSONException, which is caught
                // below, and the earlier time stays.
                if (data.has(encodedStrings[4]) && !data.getString(encodedStrings[4]).equals(encodedStrings[3])) {
                    if (isPrimary) {
                        // The int read from JSON is widened to the long field.
                        setStartTime(data.getInt(encodedStrings[4]));
                        if (flag) setNextStartTime(data.getInt(encodedStrings[4]));
                    } else {
                        setNextStartTime(data.getInt(encodedStrings[4]));
                    }
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }

            try {
                if (data.has(encodedStrings[0]) && !data.getString(encodedStrings[0]).equals(encodedStrings[3])) {
                    if (isPrimary) {
                        setEndTime(data.getInt(encodedStrings[0]));
                        if (flag) setNextEndTime(data.getInt(encodedStrings[0]));
                    } else {
                        setNextEndTime(data.getInt(encodedStrings[0]));
                    }
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Linear scan that compares each quality's URL with equals; an entry whose URL is null would
     * throw here.
     */
    public boolean hasQuality(String qUrl) {
        boolean flag = AppConfig.flag;

        for (final QualityTV q : qualities) {
            if (q.getUrl().equals(qUrl)) {
                return true;
            }
            if (flag) {
                return false;
            }
        }
        return false;
    }

    public ArrayList<QualityTV> getQualities() {
        return qualities;
    }

    /**
     * Fills the pattern in encodedStrings[5] with a caller-supplied index and the title.
     * formatChannelTitle uses the stored number instead, so a channel that was never numbered puts
     * "-1" in the first slot.
     */
    public String formatNumberedTitle(int lastIndex) {
        return String.format(encodedStrings[5], Integer.toString(lastIndex), getTitle());
    }

    public String formatChannelTitle() {
        return String.format(encodedStrings[5], Long.toString(getNumber()), getTitle());
    }

    /**
     * True for two or more URLs; a null list or one with a single entry gives false.
     */
    public boolean hasAudioTracks() {
        return urls != null && urls.size() > 1;
    }

    /**
     * Exact, case-sensitive match against each entry; a null argument never matches.
     */
    public boolean hasUrl(String url) {
        boolean flag = AppConfig.flag;
        for (final String u : urls) {
            if (u.equals(url)) {
                return true;
            }
            if (flag) {
                return false;
            }
        }
        return false;
    }

    /**
     * Applies one server record on top of the current values. Keys absent from json leave their
     * fields unchanged, so the same object can be refreshed repeatedly. lastUpdated is set even
     * when json is null.
     */
    public void updateFromJson(final JSONObject json) {
        lastUpdated = System.currentTimeMillis();

        if (json != null) {
            try {
                if (json.has(encodedStrings[17])) {
                    setId(json.getInt(encodedStrings[17]));
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            try {
                if (json.has(encodedStrings[16])) {
                    setTitle(json.getString(encodedStrings[16]));
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            try {
                if (json.has(encodedStrings[10])) {
                    setEpgChannelId(json.getString(encodedStrings[10]));
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            try {
                if (json.has(encodedStrings[15])) {
                    // Archive and protection become true only for the numeric value 1; 0, 2 or any
                    // other number gives false.
                    setArchive(json.getLong(encodedStrings[15]) == 1);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            try {
                if (json.has(encodedStrings[9])) {
                    setProtected(json.getLong(encodedStrings[9]) == 1);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }

            // stats is fetched here but applied last, after URLs and qualities. If getJSONObject
            // fails, stats stays null and every stats-based field is skipped.
            JSONObject stats = null;
            if (json.has(encodedStrings[14])) {
                try {
                    stats = json.getJSONObject(encodedStrings[14]);
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }

            try {
                if (json.has(encodedStrings[11])) {
                    setNumber(json.getInt(encodedStrings[11]));
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }

            try {
                if (json.has(encodedStrings[13])) {
                    setImagePath(json.getString(encodedStrings[13]));
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }

            try {
                if (json.has(encodedStrings[8])) {
                    // The URL list is replaced, not merged with earlier URLs.
                    splitUrls(json.getString(encodedStrings[8]));
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }

            try {
                // parseQualities checks for its own key, so it runs on every record.
                parseQualities(json);
            } catch (final JSONException e) {
                e.printStackTrace();
            }

            if (stats != null) {
                try {
                    if (stats.has(encodedStrings[12])) {
                        setLastPlayed(stats.getLong(encodedStrings[12]));
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }

                JSONObject primary = null;
                JSONObject backup = null;

                // getJSONObject throws when the key is missing, which leaves primary null.
                // parseLegacyFields then does nothing, and the earlier programme data stays.
                try {
                    primary = stats.getJSONObject(encodedStrings[19]);
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
                parseLegacyFields(primary, true);

                try {
                    backup = stats.getJSONObject(encodedStrings[18]);
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
                // The second sub-object feeds only the next* programme fields.
                parseLegacyFields(backup, false);
            }
        }
    }

    /**
     * XORs each char in place with the key entry at i % 5, so index 7 uses entry 2. It returns the
     * interned String, so equal results share one instance.
     */
    private static String decode(char[] ciphered) {
        for (int i = 0, len = ciphered.length; len > i; ++i)
            ciphered[i] ^= new int[]{79, 98, 74, 13, 16}[i % 5];
        return new String(ciphered).intern();
    }

    /**
     * Only a one-character input is altered, by an XOR with 0x10, before decode runs; inputs of
     * any other length pass through unchanged.
     */
    private static char[] prepareChars(String in) {
        char[] data = in.toCharArray();
        if (data.length == 1) {
            data[0] ^= 0x10;
        }
        return data;
    }

    /**
     * The write order here is the contract with Channel(Parcel); each boolean is written as a
     * single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        boolean flag = AppConfig.flag;

        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(nextDescription);
        dest.writeString(programInfo);
        dest.writeString(nextProgramInfo);
        dest.writeLong(startTime);
        dest.writeLong(nextStartTime);
        dest.writeLong(endTime);
        dest.writeLong(nextEndTime);
        dest.writeString(epgChannelId);
        dest.writeByte((byte) (catchupEnabled ? 1 : 0));
        dest.writeByte((byte) (archive ? 1 : 0));
        dest.writeInt(backgroundColor);
        dest.writeInt(number);
        dest.writeString(displayName);
        dest.writeByte((byte) (protectedByCode ? 1 : 0));
        dest.writeString(parentName);
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeLong(lastPlayed);
        dest.writeLong(lastUpdated);
        dest.writeString(imagePath);

        dest.writeStringList(urls);

        dest.writeTypedList(qualities);

        if (ChannelsActivity.activeCount != 0) {
            AppConfig.flag = !flag;
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getNumber() {
        return number;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getNextStartTime() {
        return nextStartTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getNextEndTime() {
        return nextEndTime;
    }

    public long getLastPlayed() {
        return lastPlayed;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getNextDescription() {
        return nextDescription;
    }

    public String getParentName() {
        return parentName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getProgramInfo() {
        return programInfo;
    }

    public String getNextProgramInfo() {
        return nextProgramInfo;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isProtected() {
        return protectedByCode;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isCatchupEnabled() {
        return catchupEnabled;
    }

    public boolean hasArchive() {
        return archive;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNextDescription(String nextDescription) {
        this.nextDescription = nextDescription;
    }

    public void setProgramInfo(String programInfo) {
        this.programInfo = programInfo;
    }

    public void setNextProgramInfo(String nextProgramInfo) {
        this.nextProgramInfo = nextProgramInfo;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setNextStartTime(long nextStartTime) {
        this.nextStartTime = nextStartTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setNextEndTime(long nextEndTime) {
        this.nextEndTime = nextEndTime;
    }

    public void setEpgChannelId(String epgId) {
        this.epgChannelId = epgId;
    }

    public void setBackgroundColor(int bgColor) {
        this.backgroundColor = bgColor;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setDisplayName(String displayName) {
        // Replaces each occurrence of encodedStrings[6] with epgChannelId, so epgChannelId must be
        // set first. A null displayName or a null epgChannelId makes the call throw a
        // NullPointerException.
        this.displayName = displayName.replace(encodedStrings[6], epgChannelId);
    }

    public void setProtected(boolean protectedByCode) {
        this.protectedByCode = protectedByCode;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setCatchupEnabled(boolean catchupEnabled) {
        this.catchupEnabled = catchupEnabled;
    }

    public void setImagePath(String imgPath) {
        this.imagePath = imgPath;
    }

    public void setLastPlayed(long lastPlayed) {
        this.lastPlayed = lastPlayed;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    // The list adapters name the slots by their use: number = display number,
    // name = title, group = parentName; highlighted = protectedByCode, mark = favorite.
    public int getId() {
        return id;
    }
    /**
     * Narrows the value to int, so values outside int range wrap: 4294967297L stores 1.
     */
    public void setId(long id) {
        this.id = (int) id;
    }
    public String getName() {
        return title;
    }
    public void setName(String name) {
        this.title = name;
    }
    public String getGroupName() {
        return parentName;
    }
    public void setGroupName(String groupName) {
        this.parentName = groupName;
    }
    /**
     * getArchive, getArchiveInfo and hasArchive all read the same flag, and hasNoArchive returns
     * its negation.
     */
    public boolean getArchive() {
        return archive;
    }
    public boolean getArchiveInfo() {
        return archive;
    }
    public boolean hasNoArchive() {
        return !archive;
    }
    public boolean isHighlighted() {
        return protectedByCode;
    }
    public void setHighlighted(boolean highlighted) {
        this.protectedByCode = highlighted;
    }
    public boolean getMark() {
        return favorite;
    }
    public void setMark(boolean mark) {
        this.favorite = mark;
    }
    /**
     * Returns displayName, not imagePath; setServerUrl below writes imagePath.
     */
    public String getIconUrl() {
        return displayName;
    }
    public void setServerUrl(String serverUrl) {
        this.imagePath = serverUrl;
    }
    /**
     * True only for an entry that carries nothing but a group name: new Channel() followed by a
     * non-empty setParentName gives true, and setting an id or a non-empty title makes it false. A
     * null parentName or title, which can come back from a Parcel, makes this throw.
     */
    public boolean isPlaceholder() {
        return !parentName.equals("") &&
                id == -1 &&
                title.equals("");
    }
}
