/*
 * Creator through which Android rebuilds ItemQueryFilterOption$$Parcelable wrappers:
 * createFromParcel hands the Parcel to the wrapper's reading constructor, and newArray allocates
 * an empty typed array of the requested length.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * Creates ItemQueryFilterOption$$Parcelable from Parcel
 *
 * @see ItemQueryFilterOption$$Parcelable
 */
public final  class ItemQueryFilterOptionParcelableCreator implements Parcelable.Creator<ItemQueryFilterOption$$Parcelable> {
	@Override public ItemQueryFilterOption$$Parcelable createFromParcel (Parcel parcel) {
		return (new ItemQueryFilterOption$$Parcelable(parcel));
	}

	@Override public ItemQueryFilterOption$$Parcelable [] newArray (int size) {
		return (new ItemQueryFilterOption$$Parcelable [size]);
	}

}
