/*
 * Supplies the Android Parcelable.Creator that rebuilds a Bucket$$Parcelable through its Parcel
 * constructor and allocates typed arrays of a given size.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Bucket$$Parcelable$Creator$$4 implements Parcelable.Creator<Bucket$$Parcelable> {
    @Override
    public Bucket$$Parcelable createFromParcel(Parcel parcel) {
        return new Bucket$$Parcelable(parcel);
    }

    @Override
    public Bucket$$Parcelable[] newArray(int size) {
        return new Bucket$$Parcelable[size];
    }
}
