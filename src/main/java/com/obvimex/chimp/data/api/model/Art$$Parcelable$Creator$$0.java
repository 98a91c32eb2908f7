/*
 * Android Parcelable creator for Art$$Parcelable: createFromParcel defers to the wrapper's Parcel
 * constructor, and newArray allocates a typed array of the requested size.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Art$$Parcelable$Creator$$0 implements Parcelable.Creator<Art$$Parcelable> {

    public Art$$Parcelable createFromParcel(Parcel parcel) {
        return new Art$$Parcelable(parcel);
    }

    public Art$$Parcelable[] newArray(int size) {
        return new Art$$Parcelable[size];
    }

}
