/*
 * Supplies the Parcelable.Creator that Android uses to rebuild Show$$Parcelable wrappers from a
 * Parcel and to allocate typed arrays of them.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Show$$Parcelable$Creator$$20 implements Parcelable.Creator<Show$$Parcelable> {

    @Override
    public Show$$Parcelable createFromParcel(Parcel in) {
        return new Show$$Parcelable(in);
    }

    @Override
    public Show$$Parcelable[] newArray(int size) {
        return new Show$$Parcelable[size];
    }

}
