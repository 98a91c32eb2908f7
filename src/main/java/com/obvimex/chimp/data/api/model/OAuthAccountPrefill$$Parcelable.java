/*
 * Wraps an OAuthAccountPrefill so it can travel in an Android Parcel. writeToParcel first writes a
 * presence flag, -1 for null or 1 otherwise, then the eight string fields. The Parcel constructor
 * reads the flag and, unless it is -1, reads the fields back in the same order. getParcel hands
 * back the wrapped object, and the static CREATOR lets the platform rebuild the wrapper.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OAuthAccountPrefill$$Parcelable
		implements Parcelable, ParcelWrapper<OAuthAccountPrefill>
{

	private OAuthAccountPrefill prefill;

	public OAuthAccountPrefill$$Parcelable(Parcel parcel) {
		// Only -1 means null; any other flag value leads to reading the eight fields.
		prefill = parcel.readInt() == -1 ? null : readOAuthAccountPrefill(parcel);
	}

	public OAuthAccountPrefill$$Parcelable(OAuthAccountPrefill oAuthAccountPrefill) {
		prefill = oAuthAccountPrefill;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (prefill == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeOAuthAccountPrefill(prefill, parcel, flags);
		}
	}

	private OAuthAccountPrefill readOAuthAccountPrefill(Parcel parcel){
		OAuthAccountPrefill prefill = new OAuthAccountPrefill();
		// Field order here must match writeOAuthAccountPrefill exactly, since Parcel strings are
		// read by position; swapping two lines would silently swap their values.
		prefill.lastName = parcel.readString();
		prefill.identityType = parcel.readString();
		prefill.username = parcel.readString();
		prefill.email = parcel.readString();
		prefill.authToken = parcel.readString();
		prefill.gender = parcel.readString();
		prefill.birthDate = parcel.readString();
		prefill.firstName = parcel.readString();
		return prefill;
	}

	private void writeOAuthAccountPrefill(OAuthAccountPrefill prefill, Parcel parcel, int flags){
		parcel.writeString(prefill.lastName);
		parcel.writeString(prefill.identityType);
		parcel.writeString(prefill.username);
		parcel.writeString(prefill.email);
		parcel.writeString(prefill.authToken);
		parcel.writeString(prefill.gender);
		parcel.writeString(prefill.birthDate);
		parcel.writeString(prefill.firstName);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public OAuthAccountPrefill getParcel() {
		return prefill;
	}

	/**
	 * Android looks up this static field by name when unparceling, so renaming or removing it
	 * breaks reading the wrapper back.
	 */
	public static final OAuthAccountPrefill$$Parcelable$Creator$$19 CREATOR = new OAuthAccountPrefill$$Parcelable$Creator$$19();
}
