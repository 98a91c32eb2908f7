/*
 * Lets Android rebuild OAuthAccountPrefill$$Parcelable wrappers from a Parcel through the CREATOR
 * field, and allocate typed arrays of them.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class OAuthAccountPrefill$$Parcelable$Creator$$19 implements Parcelable.Creator<OAuthAccountPrefill$$Parcelable> {
	@Override
	public OAuthAccountPrefill$$Parcelable createFromParcel(Parcel parcel) {
		// Delegates to the Parcel constructor, which reads the null flag and then the fields in
		// write order.
		return new OAuthAccountPrefill$$Parcelable(parcel);
	}

	@Override
	public OAuthAccountPrefill$$Parcelable[] newArray(int size) {
		return new OAuthAccountPrefill$$Parcelable[size];
	}
}
