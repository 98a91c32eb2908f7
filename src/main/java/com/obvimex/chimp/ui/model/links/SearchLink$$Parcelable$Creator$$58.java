/*
 * Lets Android rebuild SearchLink$$Parcelable objects from a Parcel by calling its Parcel
 * constructor, and allocates arrays of the size the platform asks for.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchLink$$Parcelable$Creator$$58 implements Parcelable.Creator<SearchLink$$Parcelable> {
    @Override public SearchLink$$Parcelable createFromParcel(Parcel parcel) {
        return new SearchLink$$Parcelable(parcel);
    }

    @Override public SearchLink$$Parcelable[] newArray(int size) {
        return new SearchLink$$Parcelable[size];
    }
}
