/*
 * Lets Android rebuild Item$$Parcelable wrappers from a Parcel through their Parcel constructor,
 * and allocate typed arrays of them.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemParcelableCreator implements Parcelable.Creator<Item$$Parcelable> {

    @Override
    public Item$$Parcelable createFromParcel(Parcel in) {
        return new Item$$Parcelable(in);
    }

    @Override
    public Item$$Parcelable[] newArray(int size) {
        return new Item$$Parcelable[size];
    }

}
