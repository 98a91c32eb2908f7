/*
 * Creator that Android calls to rebuild LinkList$$Parcelable from a Parcel and to allocate
 * null-filled arrays of it.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class LinkList$$Parcelable$Creator$$51 implements Parcelable.Creator<LinkList$$Parcelable> {
    @Override
    public LinkList$$Parcelable createFromParcel(Parcel parcel) {
        return new LinkList$$Parcelable(parcel);
    }

    @Override
    public LinkList$$Parcelable[] newArray(int size) {
        return new LinkList$$Parcelable[size];
    }
}
