/*
 * Lets Android rebuild BadgeData$$Parcelable wrappers from a Parcel by handing it to the wrapper's
 * Parcel constructor, and allocates typed arrays of them.
 */
package com.obvimex.chimp.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class BadgeData$$Parcelable$Creator$$31 implements Parcelable.Creator<BadgeData$$Parcelable> {
    @Override
    public BadgeData$$Parcelable createFromParcel(Parcel parcel) {
        // The Parcel must be positioned where writeToParcel started writing, since the constructor
        // reads from there.
        return new BadgeData$$Parcelable(parcel);
    }

    @Override
    public BadgeData$$Parcelable[] newArray(int size) {
        return new BadgeData$$Parcelable[size];
    }
}
