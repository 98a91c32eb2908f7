/*
 * CREATOR that rebuilds SortOption$$Parcelable from a Parcel and allocates arrays of it for
 * Android.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SortOption$$Parcelable$Creator$$21 implements Parcelable.Creator<SortOption$$Parcelable> {
	@Override
	public SortOption$$Parcelable createFromParcel(Parcel parcel) {
		return new SortOption$$Parcelable(parcel);
	}

	@Override
	public SortOption$$Parcelable[] newArray(int size) {
		return new SortOption$$Parcelable[size];
	}
}
