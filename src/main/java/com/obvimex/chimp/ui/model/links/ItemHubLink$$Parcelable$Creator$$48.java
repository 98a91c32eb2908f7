/*
 * Creator that Android calls to rebuild ItemHubLink$$Parcelable through its Parcel constructor,
 * and to allocate arrays of it with null slots.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemHubLink$$Parcelable$Creator$$48 implements Parcelable.Creator<ItemHubLink$$Parcelable> {
    @Override
    public ItemHubLink$$Parcelable createFromParcel(Parcel parcel) {
        return new ItemHubLink$$Parcelable(parcel);
    }

    @Override
    public ItemHubLink$$Parcelable[] newArray(int size) {
        return new ItemHubLink$$Parcelable[size];
    }
}
