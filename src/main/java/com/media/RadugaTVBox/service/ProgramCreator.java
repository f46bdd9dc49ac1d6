/*
 * Rebuilds a Program from a Parcel through Program's Parcel constructor, and allocates Program
 * arrays for the Parcelable framework.
 */
package com.media.RadugaTVBox.service;

import android.os.Parcel;
import android.os.Parcelable;

final class ProgramCreator implements Parcelable.Creator<Program> {
    @Override
    public Program createFromParcel(Parcel source) {
        return new Program(source);
    }

    @Override
    public Program[] newArray(int size) {
        // The array slots are all null; the framework fills them.
        return new Program[size];
    }
}
