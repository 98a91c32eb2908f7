/*
 * Android CREATOR for TagType$$Parcelable: unparcels through its Parcel constructor and allocates
 * typed arrays.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TagType$$Parcelable$Creator$$24 implements Parcelable.Creator<TagType$$Parcelable> {
	@Override
	public TagType$$Parcelable createFromParcel(Parcel parcel) {
		return new TagType$$Parcelable(parcel);
	}

	@Override
	public TagType$$Parcelable[] newArray(int size) {
		return new TagType$$Parcelable[size];
	}
}
