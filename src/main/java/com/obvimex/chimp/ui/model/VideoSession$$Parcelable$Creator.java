/*
 * Supplies the Parcelable.Creator that Android uses to rebuild VideoSession$$Parcelable wrappers
 * from a parcel and to allocate typed arrays of them.
 */
package com.obvimex.chimp.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class VideoSession$$Parcelable$Creator implements Parcelable.Creator<VideoSession$$Parcelable> {
    @Override
    public VideoSession$$Parcelable createFromParcel(Parcel parcel) {
        return new VideoSession$$Parcelable(parcel);
    }

    @Override
    public VideoSession$$Parcelable[] newArray(int size) {
        return new VideoSession$$Parcelable[size];
    }
}
