package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Android's Parcelable.Creator for AddCaptureChannelLink$$Parcelable: createFromParcel rebuilds a
 * wrapper from a Parcel, and newArray allocates an array of the requested length.
 */
public final class AddCaptureChannelLink$$Parcelable$Creator implements Parcelable.Creator<AddCaptureChannelLink$$Parcelable> {
	public AddCaptureChannelLink$$Parcelable createFromParcel(Parcel parcel) {
		return new AddCaptureChannelLink$$Parcelable(parcel);
	}

	@Override
	public AddCaptureChannelLink$$Parcelable[] newArray(int size) {
		return new AddCaptureChannelLink$$Parcelable[size];
	}
}
