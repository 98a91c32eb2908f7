/*
 * Lets Android rebuild SignupLink$$Parcelable objects from a Parcel through its Parcel
 * constructor, and allocates arrays of the size it asks for.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignupLink$$Parcelable$Creator$$60 implements Parcelable.Creator<SignupLink$$Parcelable> {
    @Override public SignupLink$$Parcelable createFromParcel(Parcel parcel) {
        return new SignupLink$$Parcelable(parcel);
    }

    @Override public SignupLink$$Parcelable[] newArray(int size) {
        return new SignupLink$$Parcelable[size];
    }
}
