/*
 * Factory that Android uses to rebuild a CaptureSection$$Parcelable: createFromParcel passes the
 * Parcel to the wrapper's reading constructor, and newArray allocates an empty typed array of the
 * requested size.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel Creator for class {@link CaptureSection}.
 */
public final class CaptureSection$$Parcelable$Creator$$6 implements Parcelable.Creator<CaptureSection$$Parcelable> {
    @Override
    public CaptureSection$$Parcelable createFromParcel(final Parcel parcel) {
        return new CaptureSection$$Parcelable(parcel);
    }

    @Override
    public CaptureSection$$Parcelable[] newArray(final int size) {
        return new CaptureSection$$Parcelable[size];
    }
}
