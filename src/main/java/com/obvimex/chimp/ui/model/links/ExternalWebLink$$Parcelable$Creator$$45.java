package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lets the platform rebuild ExternalWebLink$$Parcelable from a parcel and size arrays of it.
 */
public final class ExternalWebLink$$Parcelable$Creator$$45 implements Parcelable.Creator<ExternalWebLink$$Parcelable> {
    /**
     * This reads through the wrapper's parcel constructor, so a leading -1 gives a wrapper that
     * holds null.
     */
    @Override public ExternalWebLink$$Parcelable createFromParcel(Parcel parcel) {
        return new ExternalWebLink$$Parcelable(parcel);
    }

    @Override public ExternalWebLink$$Parcelable[] newArray(int size) {
        return new ExternalWebLink$$Parcelable[size];
    }
}
