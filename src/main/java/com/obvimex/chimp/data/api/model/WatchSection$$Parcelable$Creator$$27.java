/*
 * Android Parcelable creator for WatchSection$$Parcelable. It rebuilds a wrapper by passing the
 * Parcel to the wrapper's Parcel constructor, and allocates typed arrays.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class WatchSection$$Parcelable$Creator$$27 implements Parcelable.Creator<WatchSection$$Parcelable> {
    @Override
    public WatchSection$$Parcelable createFromParcel(Parcel parcel) {
        return new WatchSection$$Parcelable(parcel);
    }

    @Override
    public WatchSection$$Parcelable[] newArray(int size) {
        return new WatchSection$$Parcelable[size];
    }
}
