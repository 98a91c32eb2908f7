/*
 * Parcelable.Creator that rebuilds a GridSection$$Parcelable through its Parcel constructor and
 * allocates arrays of that wrapper for the platform.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class GridSection$$Parcelable$Creator$$10 implements Parcelable.Creator<GridSection$$Parcelable> {
    @Override
    public GridSection$$Parcelable createFromParcel(Parcel parcel) {
        return new GridSection$$Parcelable(parcel);
    }

    @Override
    public GridSection$$Parcelable[] newArray(int size) {
        return new GridSection$$Parcelable[size];
    }
}
