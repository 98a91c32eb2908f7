/*
 * Supplies the Parcelable.Creator that Android calls to rebuild DeviceInfoEmailLink$$Parcelable
 * wrappers from a Parcel and to allocate arrays of the wrapper type.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeviceInfoEmailLink$$Parcelable$Creator$$42 implements Parcelable.Creator<DeviceInfoEmailLink$$Parcelable> {
    @SuppressWarnings({"unchecked"})
    @Override
    public DeviceInfoEmailLink$$Parcelable createFromParcel(Parcel in) {
        return new DeviceInfoEmailLink$$Parcelable(in);
    }

    @Override
    public DeviceInfoEmailLink$$Parcelable[] newArray(int size) {
        return new DeviceInfoEmailLink$$Parcelable[size];
    }
}
