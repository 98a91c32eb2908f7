package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Android's Parcelable.Creator for ActivityFeedLink$$Parcelable: createFromParcel rebuilds a
 * wrapper from a Parcel, and newArray allocates an array of the requested length.
 */
public final class ActivityFeedLink$$Parcelable$Creator implements Parcelable.Creator<ActivityFeedLink$$Parcelable> {
	public ActivityFeedLink$$Parcelable createFromParcel(Parcel parcel) {
		return new ActivityFeedLink$$Parcelable(parcel);
	}

	@Override
	public ActivityFeedLink$$Parcelable[] newArray(int size) {
		return new ActivityFeedLink$$Parcelable[size];
	}
}
