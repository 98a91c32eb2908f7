/*
 * Creator that rebuilds Link$$Parcelable from a Parcel via its Parcel constructor and allocates
 * null-filled arrays of it.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class Link$$Parcelable$Creator$$50 implements Parcelable.Creator<Link$$Parcelable> {
    @Override
    public Link$$Parcelable createFromParcel(Parcel parcel) {
        return new Link$$Parcelable(parcel);
    }

    @Override
    public Link$$Parcelable[] newArray(int size) {
        return new Link$$Parcelable[size];
    }
}
