/*
 * Supplies the Parcelable.Creator that Android uses to rebuild HubLink$$Parcelable wrappers from a
 * Parcel and to allocate arrays of them.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class HubLink$$Parcelable$Creator$$46 implements Parcelable.Creator<HubLink$$Parcelable> {
    @SuppressWarnings({"unchecked"})
    @Override
    public HubLink$$Parcelable createFromParcel(Parcel in) {
        return new HubLink$$Parcelable(in);
    }

    @Override
    public HubLink$$Parcelable[] newArray(int size) {
        return new HubLink$$Parcelable[size];
    }
}
