/*
 * Wraps a ViewStatus for Android parceling through Parceler's ParcelWrapper. It writes a presence
 * flag and then the fields in a fixed order, which the Parcel constructor replays on reading.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("ConstantConditions")
public class ViewStatus$$Parcelable implements Parcelable, ParcelWrapper<ViewStatus> {
    public static final ViewStatus$$Parcelable$Creator$$26 CREATOR = new ViewStatus$$Parcelable$Creator$$26();
    private ViewStatus viewStatus;

    public ViewStatus$$Parcelable(ViewStatus viewStatus) {
        this.viewStatus = viewStatus;
    }

    public ViewStatus$$Parcelable(Parcel in) {
        // -1 marks a null status; any other int means the fields follow.
        this.viewStatus = (in.readInt() == -1) ? null : readViewStatus(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (viewStatus == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeViewStatus(viewStatus, dest, flags);
        }
    }

    /**
     * Must read in the same order writeViewStatus writes: allowAccess as an int, then token, then
     * errorCode. Reordering either side silently swaps or corrupts the fields.
     */
    private ViewStatus readViewStatus(Parcel in) {
        ViewStatus viewStatus = new ViewStatus();
        // Only the value 1 becomes true; 0 and any other int become false.
        viewStatus.allowAccess = (in.readInt() == 1) ? true : false;
        viewStatus.token = in.readString();
        viewStatus.errorCode = in.readString();
        return viewStatus;
    }

    private void writeViewStatus(ViewStatus value, Parcel dest, int flags) {
        dest.writeInt(value.allowAccess ? 1 : 0);
        dest.writeString(value.token);
        dest.writeString(value.errorCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ViewStatus getParcel() {
        return viewStatus;
    }
}
