/*
 * Wraps an ExternalWebLink so it can be written to and rebuilt from a Parcel; CREATOR builds the
 * wrapper through the Parcel constructor, and getParcel returns the link. The parcel holds an int
 * marker, -1 for a null link and 1 otherwise, then url, the shared link fields in a fixed order,
 * and isHomeLink as 1 or 0. readExternalWebLink and writeExternalWebLink must list the fields in
 * the same order, or every later field is read into the wrong slot.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for ExternalWebLink.
 */
@SuppressWarnings("unchecked")
public class ExternalWebLink$$Parcelable implements Parcelable, ParcelWrapper<ExternalWebLink> {

    private ExternalWebLink externalWebLink$$0;

    public static final ExternalWebLink$$Parcelable$Creator$$45 CREATOR = new ExternalWebLink$$Parcelable$Creator$$45();

    public ExternalWebLink$$Parcelable(Parcel parcel) {
        // Any marker but -1 means a link follows.
        externalWebLink$$0 = parcel.readInt() == -1 ? null : readExternalWebLink(parcel);
    }

    public ExternalWebLink$$Parcelable(ExternalWebLink externalWebLink) {
        externalWebLink$$0 = externalWebLink;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (externalWebLink$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeExternalWebLink(externalWebLink$$0, parcel, flags);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Builds a fresh link with the no-argument constructor and fills its public fields one by one;
     * a null url that was written comes back null.
     */
    private ExternalWebLink readExternalWebLink(Parcel parcel) {
        ExternalWebLink externalWebLink = new ExternalWebLink();
        externalWebLink.url = parcel.readString();
        externalWebLink.metricsPath = parcel.readString();
        externalWebLink.id = parcel.readString();
        externalWebLink.title = parcel.readString();
        externalWebLink.source = parcel.readString();
        externalWebLink.titleFree = parcel.readString();
        // Only the value 1 reads as true.
        externalWebLink.isHomeLink = parcel.readInt() == 1;
        return externalWebLink;
    }

    /**
     * Order must match the reader.
     */
    private void writeExternalWebLink(ExternalWebLink externalWebLink, Parcel parcel, int flags) {
        parcel.writeString(externalWebLink.url);
        parcel.writeString(externalWebLink.metricsPath);
        parcel.writeString(externalWebLink.id);
        parcel.writeString(externalWebLink.title);
        parcel.writeString(externalWebLink.source);
        parcel.writeString(externalWebLink.titleFree);
        parcel.writeInt(externalWebLink.isHomeLink ? 1 : 0);
    }

    @Override public ExternalWebLink getParcel() {
        return externalWebLink$$0;
    }
}
