/*
 * Lets Android rebuild an Artist$$Parcelable from a Parcel by calling its Parcel constructor, and
 * allocate empty typed arrays of it.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Artist$$Parcelable$Creator$$1 implements Parcelable.Creator<Artist$$Parcelable> {
	@Override
	public Artist$$Parcelable createFromParcel(Parcel parcel) {
		return new Artist$$Parcelable(parcel);
	}

	@Override
	public Artist$$Parcelable[] newArray(int size) {
		return new Artist$$Parcelable[size];
	}
}
