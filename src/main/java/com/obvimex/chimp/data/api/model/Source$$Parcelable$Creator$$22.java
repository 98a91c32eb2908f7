/*
 * Android CREATOR for Source$$Parcelable: unparcels through its Parcel constructor and allocates
 * arrays.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Source$$Parcelable$Creator$$22 implements Parcelable.Creator<Source$$Parcelable> {
	@Override
	public Source$$Parcelable createFromParcel(Parcel parcel) {
		return new Source$$Parcelable(parcel);
	}

	@Override
	public Source$$Parcelable[] newArray(int size) {
		return new Source$$Parcelable[size];
	}
}
