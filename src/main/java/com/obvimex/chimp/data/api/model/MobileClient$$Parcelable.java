/*
 * Parcels a MobileClient as a presence marker, its client string and its typedModels flag written
 * as an int, and reads them back in the same order.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Class to wrap MobileClient for extending Parcelable
 *
 * @see MobileClient
 */
public class MobileClient$$Parcelable implements Parcelable, ParcelWrapper<MobileClient> {
	private MobileClient mobileClient;
	/**
	 * Static creator that Android looks up to rebuild this wrapper.
	 */
	public static final MobileClientParcelableCreator CREATOR = (new MobileClientParcelableCreator());

	public MobileClient$$Parcelable (Parcel parcel) {
		super();
		// Only -1 signals a null wrapped value.
		this.mobileClient = (parcel.readInt() == -1?null:this.readMobileClient(parcel));
	}

	@Override public int describeContents() {
		return 0;
	}

	public MobileClient$$Parcelable (MobileClient mobileClient) {
		super();
		this.mobileClient = mobileClient;
	}

	@Override public void writeToParcel (Parcel parcel, int flags) {
		if (this.mobileClient == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			this.writeMobileClient(this.mobileClient, parcel, flags);
		}
	}

	private MobileClient readMobileClient (Parcel parcel) {
		MobileClient mobileClient;
		mobileClient = new MobileClient();
		mobileClient.client = parcel.readString();
		// Any int other than 1 restores false, so a written 0 gives false.
		mobileClient.typedModels = parcel.readInt() == 1;
		return mobileClient;
	}

	private void writeMobileClient (MobileClient mobileClient, Parcel parcel, int flags) {
		parcel.writeString(mobileClient.client);
		// Order matters: readMobileClient expects the string before the flag.
		parcel.writeInt((mobileClient.typedModels ? 1 : 0));
	}

	@Override public MobileClient getParcel() {
		return this.mobileClient;
	}

}
