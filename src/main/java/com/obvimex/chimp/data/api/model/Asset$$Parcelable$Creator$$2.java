/*
 * Android Parcelable creator for Asset$$Parcelable: createFromParcel calls the wrapper's Parcel
 * constructor, and newArray returns an empty typed array of the given size.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Asset$$Parcelable$Creator$$2 implements Parcelable.Creator<Asset$$Parcelable> {

    public Asset$$Parcelable createFromParcel(Parcel parcel) {
        return new Asset$$Parcelable(parcel);
    }

    public Asset$$Parcelable[] newArray(int size) {
        return new Asset$$Parcelable[size];
    }

}
