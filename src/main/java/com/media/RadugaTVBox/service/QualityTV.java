/*
 * Pairs a key with a stream URL and carries the pair through Parcels; Channel.parseQualities
 * builds these with array-index keys.
 */
package com.media.RadugaTVBox.service;

import android.os.Parcel;
import android.os.Parcelable;

public class QualityTV implements Parcelable {

    public static final Parcelable.Creator<QualityTV> CREATOR = new QualityTVCreator();

    private String key;
    private String url;

    /**
     * Starts with both values empty rather than null.
     */
    public QualityTV() {
        reset();
    }

    public QualityTV(QualityTV other) {
        reset();
        key = other.key;
        url = other.url;
    }

    /**
     * Stores both arguments as given, null included.
     */
    public QualityTV(String key, String url) {
        this.key = key;
        this.url = url;
    }

    /**
     * Reads key and then url, matching the order in writeToParcel.
     */
    public QualityTV(Parcel in) {
        this.key = in.readString();
        this.url = in.readString();
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public void reset() {
        key = "";
        url = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(url);
    }

}
