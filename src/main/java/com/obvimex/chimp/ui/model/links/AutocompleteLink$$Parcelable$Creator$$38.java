/*
 * Rebuilds AutocompleteLink$$Parcelable wrappers from a Parcel via the wrapper's Parcel
 * constructor and allocates typed arrays of them on request.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutocompleteLink$$Parcelable$Creator$$38 implements Parcelable.Creator<AutocompleteLink$$Parcelable> {
    @Override
    public AutocompleteLink$$Parcelable createFromParcel(Parcel parcel) {
        return new AutocompleteLink$$Parcelable(parcel);
    }

    @Override
    public AutocompleteLink$$Parcelable[] newArray(int size) {
        return new AutocompleteLink$$Parcelable[size];
    }
}
