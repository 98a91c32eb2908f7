/*
 * Creator that Android calls to rebuild ItemIdAndType$$Parcelable wrappers from a Parcel, each
 * through the wrapper's Parcel constructor, and to allocate arrays of them.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * Creates ItemIdAndType$$Parcelable from Parcel
 *
 * @see ItemIdAndType$$Parcelable
 */
public final  class ItemIdAndTypeParcelableCreator implements Parcelable.Creator<ItemIdAndType$$Parcelable> {
	@Override public ItemIdAndType$$Parcelable createFromParcel (Parcel parcel) {
		return (new ItemIdAndType$$Parcelable(parcel));
	}

	@Override public ItemIdAndType$$Parcelable [] newArray (int size) {
		return (new ItemIdAndType$$Parcelable [size]);
	}
}
