/*
 * Creator that Android calls to rebuild MobileClient$$Parcelable wrappers from a Parcel through
 * the wrapper's reading constructor, and to allocate arrays of them.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * Creates MobileClient$$Parcelable from Parcel
 *
 * @see MobileClient$$Parcelable
 */
public final  class MobileClientParcelableCreator implements Parcelable.Creator<MobileClient$$Parcelable> {
	@Override public MobileClient$$Parcelable createFromParcel (Parcel parcel) {
		return (new MobileClient$$Parcelable(parcel));
	}

	@Override public MobileClient$$Parcelable [] newArray (int size) {
		return (new MobileClient$$Parcelable [size]);
	}
}
