/*
 * Rebuilds BrowseLink$$Parcelable wrappers from a Parcel through that class's Parcel constructor
 * and allocates typed arrays of them.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class BrowseLink$$Parcelable$Creator$$39 implements Parcelable.Creator<BrowseLink$$Parcelable> {
    @Override
    public BrowseLink$$Parcelable createFromParcel(Parcel parcel) {
        return new BrowseLink$$Parcelable(parcel);
    }

    @Override
    public BrowseLink$$Parcelable[] newArray(int size) {
        return new BrowseLink$$Parcelable[size];
    }
}
