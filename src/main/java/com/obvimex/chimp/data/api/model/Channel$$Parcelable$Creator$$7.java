/*
 * Lets Android rebuild Channel$$Parcelable objects: createFromParcel passes the parcel to the
 * wrapper's parcel constructor, and newArray allocates a typed array of the requested size.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Channel$$Parcelable$Creator$$7 implements Parcelable.Creator<Channel$$Parcelable> {
    @Override
    public Channel$$Parcelable createFromParcel(Parcel parcel) {
        return new Channel$$Parcelable(parcel);
    }

    @Override
    public Channel$$Parcelable[] newArray(int size) {
        return new Channel$$Parcelable[size];
    }
}
