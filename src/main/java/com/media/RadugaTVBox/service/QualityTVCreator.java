/*
 * Rebuilds QualityTV objects from a Parcel through QualityTV's Parcel constructor, and allocates
 * QualityTV arrays of the requested size for Android's parceling.
 */
package com.media.RadugaTVBox.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creator for QualityTV.
 */
final class QualityTVCreator implements Parcelable.Creator<QualityTV> {

	@Override
	public QualityTV createFromParcel(Parcel source) {
		return new QualityTV(source);
	}

	@Override
	public QualityTV[] newArray(int size) {
		return new QualityTV[size];
	}
}
