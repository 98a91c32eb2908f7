package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lets the platform rebuild UpgradeLink$$Parcelable from a parcel and size arrays of it.
 */
public final class UpgradeLink$$Parcelable$Creator$$63 implements Parcelable.Creator<UpgradeLink$$Parcelable> {
    /**
     * This reads through the wrapper's parcel constructor, so a leading -1 gives a wrapper that
     * holds null.
     */
    @Override public UpgradeLink$$Parcelable createFromParcel(Parcel parcel) {
        return new UpgradeLink$$Parcelable(parcel);
    }

    @Override public UpgradeLink$$Parcelable[] newArray(int size) {
        return new UpgradeLink$$Parcelable[size];
    }
}
