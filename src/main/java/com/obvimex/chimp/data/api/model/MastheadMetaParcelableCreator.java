/*
 * Creator that Android calls to rebuild MastheadMeta$$Parcelable wrappers, passing each Parcel to
 * the wrapper's reading constructor and allocating typed arrays on request.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * Creates MastheadMeta$$Parcelable from Parcel
 *
 * @see MastheadMeta$$Parcelable
 */
public final  class MastheadMetaParcelableCreator implements Parcelable.Creator<MastheadMeta$$Parcelable> {
	@Override public MastheadMeta$$Parcelable createFromParcel (Parcel parcel) {
		return (new MastheadMeta$$Parcelable(parcel));
	}

	@Override public MastheadMeta$$Parcelable [] newArray (int size) {
		return (new MastheadMeta$$Parcelable [size]);
	}
}
