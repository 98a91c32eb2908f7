/*
 * Supplies the Parcelable.Creator that Android uses to rebuild EmbeddedWebLink$$Parcelable
 * wrappers from a Parcel and to allocate arrays of them.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmbeddedWebLink$$Parcelable$Creator$$44 implements Parcelable.Creator<EmbeddedWebLink$$Parcelable> {
    @SuppressWarnings({"unchecked"})
    @Override
    public EmbeddedWebLink$$Parcelable createFromParcel(Parcel in) {
        return new EmbeddedWebLink$$Parcelable(in);
    }

    @Override
    public EmbeddedWebLink$$Parcelable[] newArray(int size) {
        return new EmbeddedWebLink$$Parcelable[size];
    }
}
