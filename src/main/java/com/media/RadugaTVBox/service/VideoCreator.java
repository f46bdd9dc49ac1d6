/*
 * Parcelable.Creator that rebuilds a Video through its Parcel constructor and makes null-filled
 * Video arrays of the requested size.
 */
package com.media.RadugaTVBox.service;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoCreator implements Parcelable.Creator<Video> {
    @Override
    public Video createFromParcel(Parcel source) {
        return new Video(source);
    }

    @Override
    public Video[] newArray(int size) {
        return new Video[size];
    }
}
