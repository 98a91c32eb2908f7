/*
 * Lets Android rebuild ThreadPlaybackLink$$Parcelable objects from a Parcel through its Parcel
 * constructor, and allocates arrays of the size it asks for.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThreadPlaybackLink$$Parcelable$Creator$$62 implements Parcelable.Creator<ThreadPlaybackLink$$Parcelable> {
    @Override public ThreadPlaybackLink$$Parcelable createFromParcel(Parcel parcel) {
        return new ThreadPlaybackLink$$Parcelable(parcel);
    }

    @Override public ThreadPlaybackLink$$Parcelable[] newArray(int size) {
        return new ThreadPlaybackLink$$Parcelable[size];
    }
}
