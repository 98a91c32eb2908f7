/*
 * Supplies the CREATOR that Android uses to rebuild Children$$Parcelable objects from a Parcel and
 * to allocate typed arrays of them.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Children$$Parcelable$Creator$$8 implements Parcelable.Creator<Children$$Parcelable> {
	@Override
	public Children$$Parcelable createFromParcel(Parcel parcel) {
		return new Children$$Parcelable(parcel);
	}

	@Override
	public Children$$Parcelable[] newArray(int size) {
		return new Children$$Parcelable[size];
	}
}
