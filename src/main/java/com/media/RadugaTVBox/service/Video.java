/*
 * Holds one video item built from a JSON object and passed between Android components as a
 * Parcelable. reset gives every field a default: -1 for id, year, type and category, 0 for
 * duration, empty strings and not favourite. fromJson overwrites the fields whose keys exist.
 * writeToParcel and the Parcel constructor move the same fifteen fields in one fixed order. Two
 * reserved ids turn an instance into a paging entry instead of a real video.
 */
package com.media.RadugaTVBox.service;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Video implements Parcelable {
    private int id;
    private String title;
    private String genre;
    private String coverUrl;
    private int year;
    private int duration;
    private int categoryId;
    private String releaseDate;
    private String description;
    private String country;
    private String videoUrl;
    private int type;
    private boolean favorite;
    private String actors;
    private String directors;
    /**
     * JSON keys, plus the description pattern and the actor split and join strings used by
     * fromJson, filled once by the static block.
     */
    private final static String strings[] = new String[18];

    static {
        strings[0] = Video.decode(Video.decode(""));
        strings[1] = Video.decode(Video.decode(""));
        strings[2] = Video.decode(Video.decode(""));
        strings[3] = Video.decode(Video.decode(""));
        strings[4] = Video.decode(Video.decode(""));
        strings[5] = Video.decode(Video.decode(""));
        strings[6] = Video.decode(Video.decode(""));
        strings[7] = Video.decode(Video.decode(""));
        strings[8] = Video.decode(Video.decode(""));
        strings[9] = Video.decode(Video.decode(""));
        strings[10] = Video.decode(Video.decode(""));
        strings[11] = Video.decode(Video.decode(""));
        strings[12] = Video.decode(Video.decode(""));
        strings[13] = Video.decode(Video.decode(""));
        strings[14] = Video.decode(Video.decode(""));
        strings[15] = Video.decode(Video.decode(""));
        strings[16] = Video.decode(Video.decode(""));
        strings[17] = Video.decode(Video.decode(""));
    }

    /**
     * Parcelable needs this static field named CREATOR to rebuild Video objects from a Parcel.
     */
    @Preserve
    public final static Creator<Video> CREATOR = new VideoCreator();

    public Video() {
        reset();
    }

    @Preserve
    public Video(Parcel source) {
        this.id = source.readInt();
        this.title = source.readString();
        this.genre = source.readString();
        this.coverUrl = source.readString();
        this.year = source.readInt();
        this.duration = source.readInt();
        this.categoryId = source.readInt();
        this.releaseDate = source.readString();
        this.description = source.readString();
        this.country = source.readString();
        this.videoUrl = source.readString();
        this.type = source.readInt();
        this.favorite = source.readByte() != (byte) 0;
        this.actors = source.readString();
        this.directors = source.readString();
    }

    /**
     * Gives every String a non-null value, which isVideoUrlEmpty relies on when it calls equals.
     */
    private void reset() {
        id = -1;
        title = "";
        genre = "";
        coverUrl = "";
        year = -1;
        duration = 0;
        categoryId = -1;
        releaseDate = "";
        description = "";
        country = "";
        videoUrl = "";
        type = -1;
        favorite = false;
        actors = "";
        directors = "";
    }

    public String getDirectors() {
        return directors;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayTitle() {
        return getTitle();
    }

    public String getCountry() {
        return country;
    }

    /**
     * True only for an exact empty string; whitespace counts as a URL.
     */
    public boolean isVideoUrlEmpty() {
        return videoUrl.equals("");
    }

    public String getTitle() {
        return title;
    }

    public String getActors() {
        return actors;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getId() {
        return id;
    }

    public int getDuration() {
        return duration;
    }

    public void setFavorite(boolean isFavorite) {
        favorite = isFavorite;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Turns this item into a previous-page entry: 6001 is the id isPrevPage checks. The cover is
     * cleared and all other fields keep their values.
     */
    public void setPrevPage() {
        id = 6001;
        coverUrl = "";
    }

    /**
     * Same as setPrevPage but with id 6002, which isNextPage checks.
     */
    public void setNextPage() {
        id = 6002;
        coverUrl = "";
    }

    public boolean isPrevPage() {
        return id == 6001;
    }

    public boolean isNextPage() {
        return id == 6002;
    }

    public int getType() {
        return type;
    }

    // The VOD adapters name the fields by their use: name = title, highlighted = favourite.
    public String getName() {
        return getTitle();
    }

    public String getGenre() {
        return genre;
    }

    public boolean isHighlighted() {
        return isFavorite();
    }

    /**
     * Resets first, then copies each field whose key exists. A value of the wrong type is printed
     * and that field keeps its default.
     */
    public void fromJson(JSONObject json) {
        // Read once at entry; when set, actor trimming stops and actors stays empty.
        boolean abortLoops = AppConfig.abortLoops;
        int i;
        String[] splittedActors;
        reset();
        if (json != null) {
            if (json.has(strings[3])) {
                try {
                    id = json.getInt(strings[3]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has(strings[9])) {
                try {
                    type = json.getInt(strings[9]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has(strings[8])) {
                try {
                    title = json.getString(strings[8]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has(strings[10])) {
                try {
                    categoryId = json.getInt(strings[10]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has(strings[12])) {
                try {
                    releaseDate = json.getString(strings[12]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has(strings[6])) {
                try {
                    genre = json.getString(strings[6]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has(strings[13])) {
                try {
                    duration = json.getInt(strings[13]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has(strings[2])) {
                try {
                    year = json.getInt(strings[2]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has(strings[14])) {
                try {
                    coverUrl = json.getString(strings[14]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // replaceAll treats strings[1] as a regular expression, and every match becomes a line
            // break.
            if (json.has(strings[5])) {
                try {
                    description = json.getString(strings[5]).replaceAll(strings[1], "\n");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has(strings[17])) {
                try {
                    country = json.getString(strings[17]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has(strings[4])) {
                try {
                    videoUrl = json.getString(strings[4]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Only an integer of exactly 1 counts as favourite; 0 or 2 leave it false.
            if (json.has(strings[7])) {
                try {
                    favorite = (json.getInt(strings[7])) == 1;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A missing or unreadable value leaves stringActors empty, and TextUtils.split returns
            // an empty array for empty text, so actors stays empty.
            if (json.has(strings[11])) {
                String stringActors = "";
                try {
                    stringActors = json.getString(strings[11]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Splits on the strings[15] regular expression and keeps trailing empty pieces,
                // which is why the join below can end with a separator.
                splittedActors = TextUtils.split(stringActors, strings[15]);
                joining:
                {
                    for (i = 0; i < splittedActors.length; ++i) {
                        splittedActors[i] = splittedActors[i].trim();
                        if (abortLoops) {
                            break joining;
                        }
                    }
                    if (splittedActors.length > 0) {
                        actors = TextUtils.join(strings[0], splittedActors);
                        // Removes one trailing separator. Example with pieces a, b and an empty
                        // last piece: the join gives a+sep+b+sep, which is cut to a+sep+b.
                        if (actors.endsWith(strings[0])) {
                            i = actors.lastIndexOf(strings[0]);
                            if (i != -1)
                                actors = actors.substring(0, i);
                        }
                    }
                }
            }
            if (json.has(strings[16])) {
                try {
                    directors = json.getString(strings[16]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns 0, the Parcelable value for no special contents such as file descriptors.
     */
    @Override
    @Preserve
    public int describeContents() {
        return 0;
    }

    @Override
    @Preserve
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(title);
        dest.writeString(genre);
        dest.writeString(coverUrl);
        dest.writeInt(year);
        dest.writeInt(duration);
        dest.writeInt(categoryId);
        dest.writeString(releaseDate);
        dest.writeString(description);
        dest.writeString(country);
        dest.writeString(videoUrl);
        dest.writeInt(type);
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeString(actors);
        dest.writeString(directors);
    }

    /**
     * XORs each character with one of five values picked by its position modulo 5, then interns
     * the result.
     */
    private static String decode(char[] array) {
        int i;
        int l = array.length;
        for(i = 0; i < l; ++i) {
            array[i] = (char) (array[i] ^ (i % 5 == 0? 84 :
                    (i % 5 == 1? 66 :
                            (i % 5 == 2? 18 :
                                    (i % 5 == 3? 61 : 39)))));
        }
        return new String(array).intern();
    }

    /**
     * A single character gets one extra XOR; longer input is passed on unchanged.
     */
    private static char[] decode(String encoded) {
        char[] array = encoded.toCharArray();
        if (array.length == 1)
            array[0] = (char) (array[0] ^ 39);
        return array;
    }

}
