/*
 * Factory through which Android rebuilds Video$$Parcelable wrappers from a Parcel, using its
 * Parcel constructor, and allocates typed arrays of them.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Video$$Parcelable$Creator$$25 implements Parcelable.Creator<Video$$Parcelable> {
	@Override
	public Video$$Parcelable createFromParcel(Parcel parcel) {
		return new Video$$Parcelable(parcel);
	}

	@Override
	public Video$$Parcelable[] newArray(int size) {
		return new Video$$Parcelable[size];
	}
}
