/*
 * Supplies the Parcelable.Creator that Android uses to rebuild DataUsageLink$$Parcelable wrappers
 * from a Parcel and to allocate arrays of them.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataUsageLink$$Parcelable$Creator$$41 implements Parcelable.Creator<DataUsageLink$$Parcelable> {
    @SuppressWarnings({"unchecked"})
    @Override
    public DataUsageLink$$Parcelable createFromParcel(Parcel in) {
        return new DataUsageLink$$Parcelable(in);
    }

    @Override
    public DataUsageLink$$Parcelable[] newArray(int size) {
        return new DataUsageLink$$Parcelable[size];
    }
}
