/*
 * Parcelable.Creator that Android uses to rebuild InAppSignupLink$$Parcelable through its Parcel
 * constructor, and to allocate typed arrays whose slots start as null.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class InAppSignupLink$$Parcelable$Creator$$47 implements Parcelable.Creator<InAppSignupLink$$Parcelable> {
    @Override
    public InAppSignupLink$$Parcelable createFromParcel(Parcel parcel) {
        return new InAppSignupLink$$Parcelable(parcel);
    }

    @Override
    public InAppSignupLink$$Parcelable[] newArray(int size) {
        return new InAppSignupLink$$Parcelable[size];
    }
}
