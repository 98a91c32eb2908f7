/*
 * Android Parcelable creator for Block$$Parcelable: it rebuilds one wrapper from a Parcel, or
 * allocates an array of the requested size.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Block$$Parcelable$Creator$$3 implements Parcelable.Creator<Block$$Parcelable> {

    public Block$$Parcelable createFromParcel(Parcel parcel) {
        return new Block$$Parcelable(parcel);
    }

    public Block$$Parcelable[] newArray(int size) {
        return new Block$$Parcelable[size];
    }

}
