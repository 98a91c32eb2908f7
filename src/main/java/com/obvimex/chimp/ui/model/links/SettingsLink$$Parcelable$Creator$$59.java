/*
 * Lets Android rebuild SettingsLink$$Parcelable objects from a Parcel through its Parcel
 * constructor, and allocates arrays of the size it asks for.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsLink$$Parcelable$Creator$$59 implements Parcelable.Creator<SettingsLink$$Parcelable> {
    @Override public SettingsLink$$Parcelable createFromParcel(Parcel parcel) {
        return new SettingsLink$$Parcelable(parcel);
    }

    @Override public SettingsLink$$Parcelable[] newArray(int size) {
        return new SettingsLink$$Parcelable[size];
    }
}
