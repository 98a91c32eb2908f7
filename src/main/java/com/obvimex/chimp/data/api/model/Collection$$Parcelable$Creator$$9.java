/*
 * Factory that Android calls to rebuild Collection$$Parcelable objects: createFromParcel hands the
 * parcel to the wrapper's reading constructor, and newArray allocates typed arrays.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel for com.obvimex.chimp.data.api.model.Collection
 */
public final class Collection$$Parcelable$Creator$$9 implements Parcelable.Creator<Collection$$Parcelable> {
	@Override
	public Collection$$Parcelable createFromParcel(Parcel parcel) {
		return new Collection$$Parcelable(parcel);
	}

	@Override
	public Collection$$Parcelable[] newArray(int size) {
		return new Collection$$Parcelable[size];
	}
}
