/*
 * Rebuilds AnnotateCaptureLink$$Parcelable wrappers from a Parcel through the wrapper's Parcel
 * constructor. It also allocates typed arrays of them when the platform asks for a batch.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class AnnotateCaptureLink$$Parcelable$Creator$$37 implements Parcelable.Creator<AnnotateCaptureLink$$Parcelable> {
    @Override
    public AnnotateCaptureLink$$Parcelable createFromParcel(Parcel parcel) {
        return new AnnotateCaptureLink$$Parcelable(parcel);
    }

    @Override
    public AnnotateCaptureLink$$Parcelable[] newArray(int size) {
        return new AnnotateCaptureLink$$Parcelable[size];
    }
}
