/*
 * Parcelable.Creator that rebuilds a HubSection$$Parcelable through its Parcel constructor and
 * allocates arrays of that wrapper for the platform.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class HubSection$$Parcelable$Creator$$11 implements Parcelable.Creator<HubSection$$Parcelable> {
    @Override
    public HubSection$$Parcelable createFromParcel(Parcel parcel) {
        return new HubSection$$Parcelable(parcel);
    }

    @Override
    public HubSection$$Parcelable[] newArray(int size) {
        return new HubSection$$Parcelable[size];
    }
}
