/*
 * Lets Android rebuild Region$$Parcelable objects from a Parcel and allocate typed arrays of the
 * requested length.
 */
package com.obvimex.chimp.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Region$$Parcelable$Creator implements Parcelable.Creator<Region$$Parcelable> {
	public Region$$Parcelable createFromParcel(Parcel parcel) {
		return new Region$$Parcelable(parcel);
	}

	@Override
	public Region$$Parcelable[] newArray(int size) {
		return new Region$$Parcelable[size];
	}
}
