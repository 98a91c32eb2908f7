/*
 * Creator that Android calls to rebuild LandingLink$$Parcelable through its Parcel constructor,
 * and to allocate arrays of it with null slots.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class LandingLink$$Parcelable$Creator$$49 implements Parcelable.Creator<LandingLink$$Parcelable> {
    @Override
    public LandingLink$$Parcelable createFromParcel(Parcel parcel) {
        return new LandingLink$$Parcelable(parcel);
    }

    @Override
    public LandingLink$$Parcelable[] newArray(int size) {
        return new LandingLink$$Parcelable[size];
    }
}
