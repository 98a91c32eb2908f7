/*
 * Android's Parcelable.Creator for AccountLink$$Parcelable: createFromParcel rebuilds a wrapper
 * from a Parcel, and newArray allocates an array of the given length.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountLink$$Parcelable$Creator implements Parcelable.Creator<AccountLink$$Parcelable> {
	public AccountLink$$Parcelable createFromParcel(Parcel parcel) {
		return new AccountLink$$Parcelable(parcel);
	}

	@Override
	public AccountLink$$Parcelable[] newArray(int size) {
		return new AccountLink$$Parcelable[size];
	}
}
