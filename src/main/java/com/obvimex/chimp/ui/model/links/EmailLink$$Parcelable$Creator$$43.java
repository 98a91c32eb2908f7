package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lets the platform rebuild EmailLink$$Parcelable from a parcel and size arrays of it.
 */
public final class EmailLink$$Parcelable$Creator$$43 implements Parcelable.Creator<EmailLink$$Parcelable> {
    /**
     * This reads through the wrapper's parcel constructor, so a leading -1 gives a wrapper that
     * holds null.
     */
    @Override public EmailLink$$Parcelable createFromParcel(Parcel parcel) {
        return new EmailLink$$Parcelable(parcel);
    }

    @Override public EmailLink$$Parcelable[] newArray(int size) {
        return new EmailLink$$Parcelable[size];
    }
}
