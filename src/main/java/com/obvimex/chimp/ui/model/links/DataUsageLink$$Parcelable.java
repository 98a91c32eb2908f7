/*
 * Wraps a DataUsageLink so it can travel through an Android Parcel. writeToParcel writes a
 * presence marker and then the link's fields, and the Parcel constructor, reached through the
 * shared CREATOR, reads them back in the same order. getParcel hands the unwrapped link to
 * callers.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DataUsageLink$$Parcelable implements Parcelable, ParcelWrapper<DataUsageLink> {
    private DataUsageLink dataUsageLink;

    public DataUsageLink$$Parcelable(Parcel parcel) {
        // A leading -1 means a null link was written; any other marker value is taken as present,
        // and the fields follow it.
        this.dataUsageLink = parcel.readInt() == -1 ? null : readDataUsageLink(parcel);
    }

    public DataUsageLink$$Parcelable(DataUsageLink link) {
        this.dataUsageLink = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (dataUsageLink == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataUsageLink(dataUsageLink, parcel, flags);
        }
    }

    private void writeDataUsageLink(DataUsageLink link, Parcel parcel, int flags) {
        // Field order here must match readDataUsageLink exactly, because a Parcel carries no field
        // names; booleans travel as an int of 1 or 0.
        parcel.writeParcelable(link.nextLink, flags);
        parcel.writeInt(link.showToolbarLogo ? 1 : 0);
        parcel.writeString(link.metricsPath);
        parcel.writeString(link.id);
        parcel.writeString(link.title);
        parcel.writeString(link.source);
        parcel.writeString(link.titleFree);
        parcel.writeInt(link.isHomeLink ? 1 : 0);
    }

    private DataUsageLink readDataUsageLink(Parcel parcel) {
        DataUsageLink dataUsageLink = new DataUsageLink();
        // The Uri is read with this class's class loader so the framework can resolve the stored
        // Parcelable type.
        dataUsageLink.nextLink = (Uri) parcel.readParcelable(DataUsageLink$$Parcelable.class.getClassLoader());
        dataUsageLink.showToolbarLogo = parcel.readInt() == 1;
        dataUsageLink.metricsPath = parcel.readString();
        dataUsageLink.id = parcel.readString();
        dataUsageLink.title = parcel.readString();
        dataUsageLink.source = parcel.readString();
        dataUsageLink.titleFree = parcel.readString();
        dataUsageLink.isHomeLink = parcel.readInt() == 1;
        return dataUsageLink;
    }

    @Override
    public DataUsageLink getParcel() {
        return dataUsageLink;
    }

    public static final DataUsageLink$$Parcelable$Creator$$41 CREATOR = new DataUsageLink$$Parcelable$Creator$$41();
}
