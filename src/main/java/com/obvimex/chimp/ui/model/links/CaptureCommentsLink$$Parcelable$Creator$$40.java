/*
 * Rebuilds CaptureCommentsLink$$Parcelable wrappers from a Parcel through that class's Parcel
 * constructor and allocates typed arrays of them.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class CaptureCommentsLink$$Parcelable$Creator$$40 implements Parcelable.Creator<CaptureCommentsLink$$Parcelable> {
    @Override
    public CaptureCommentsLink$$Parcelable createFromParcel(Parcel parcel) {
        return new CaptureCommentsLink$$Parcelable(parcel);
    }

    @Override
    public CaptureCommentsLink$$Parcelable[] newArray(int size) {
        return new CaptureCommentsLink$$Parcelable[size];
    }
}
