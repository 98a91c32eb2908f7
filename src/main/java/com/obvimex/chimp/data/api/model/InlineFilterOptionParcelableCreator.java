/*
 * Creator that Android calls to rebuild InlineFilterOption$$Parcelable wrappers, handing each
 * Parcel to the wrapper's reading constructor and allocating typed arrays on request.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * Creates InlineFilterOption$$Parcelable from Parcel
 *
 * @see InlineFilterOption$$Parcelable
 */
public final  class InlineFilterOptionParcelableCreator implements Parcelable.Creator<InlineFilterOption$$Parcelable> {
	@Override public InlineFilterOption$$Parcelable createFromParcel (Parcel parcel) {
		return (new InlineFilterOption$$Parcelable(parcel));
	}

	@Override public InlineFilterOption$$Parcelable [] newArray (int size) {
		return (new InlineFilterOption$$Parcelable [size]);
	}
}
