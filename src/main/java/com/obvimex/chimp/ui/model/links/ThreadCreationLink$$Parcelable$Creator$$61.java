/*
 * Lets Android rebuild ThreadCreationLink$$Parcelable objects from a Parcel through its Parcel
 * constructor, and allocates arrays of the size it asks for.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThreadCreationLink$$Parcelable$Creator$$61 implements Parcelable.Creator<ThreadCreationLink$$Parcelable> {
    @Override public ThreadCreationLink$$Parcelable createFromParcel(Parcel parcel) {
        return new ThreadCreationLink$$Parcelable(parcel);
    }

    @Override public ThreadCreationLink$$Parcelable[] newArray(int size) {
        return new ThreadCreationLink$$Parcelable[size];
    }
}
