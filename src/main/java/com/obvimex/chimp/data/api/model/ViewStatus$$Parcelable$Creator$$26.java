/*
 * Android Parcelable creator for ViewStatus$$Parcelable. It rebuilds a wrapper by passing the
 * Parcel to the wrapper's Parcel constructor, and allocates typed arrays.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ViewStatus$$Parcelable$Creator$$26 implements Parcelable.Creator<ViewStatus$$Parcelable> {
    @Override
    public ViewStatus$$Parcelable createFromParcel(Parcel parcel) {
        // Reading depends on the wrapper constructor consuming values in the exact order
        // writeToParcel wrote them.
        return new ViewStatus$$Parcelable(parcel);
    }

    @Override
    public ViewStatus$$Parcelable[] newArray(int size) {
        return new ViewStatus$$Parcelable[size];
    }
}
