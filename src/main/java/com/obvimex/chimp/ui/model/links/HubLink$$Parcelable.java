/*
 * Moves a HubLink through an Android Parcel. It writes a presence marker, then the section list
 * through HubLink$SectionListConverter, then the remaining link fields. The Parcel constructor
 * reads them back in that order, and CREATOR exposes it to the framework.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HubLink$$Parcelable implements Parcelable, ParcelWrapper<HubLink> {
    private HubLink hubLink;

    public HubLink$$Parcelable(Parcel parcel) {
        // A -1 marker restores a null link; anything else is read as present.
        this.hubLink = parcel.readInt() == -1 ? null : readHubLink(parcel);
    }

    public HubLink$$Parcelable(HubLink link) {
        this.hubLink = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (hubLink == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHubLink(hubLink, parcel, flags);
        }
    }

    private void writeHubLink(HubLink link, Parcel parcel, int flags) {
        // A fresh converter handles the section list, and it must write first because readHubLink
        // reads sections before any other field.
        new HubLink$SectionListConverter().toParcel(link.sections, parcel);
        parcel.writeParcelable(link.nextLink, flags);
        parcel.writeInt(link.showToolbarLogo ? 1 : 0);
        parcel.writeString(link.metricsPath);
        parcel.writeString(link.id);
        parcel.writeString(link.title);
        parcel.writeString(link.source);
        parcel.writeString(link.titleFree);
        parcel.writeInt(link.isHomeLink ? 1 : 0);
    }

    private HubLink readHubLink(Parcel parcel) {
        HubLink hubLink = new HubLink();
        hubLink.sections = new HubLink$SectionListConverter().fromParcel(parcel);
        // The next-link Uri is rebuilt with this wrapper's class loader; the booleans below come
        // back true only for an int of 1.
        hubLink.nextLink = (Uri) parcel.readParcelable(HubLink$$Parcelable.class.getClassLoader());
        hubLink.showToolbarLogo = parcel.readInt() == 1;
        hubLink.metricsPath = parcel.readString();
        hubLink.id = parcel.readString();
        hubLink.title = parcel.readString();
        hubLink.source = parcel.readString();
        hubLink.titleFree = parcel.readString();
        hubLink.isHomeLink = parcel.readInt() == 1;
        return hubLink;
    }

    @Override
    public HubLink getParcel() {
        return hubLink;
    }

    public static final HubLink$$Parcelable$Creator$$46 CREATOR = new HubLink$$Parcelable$Creator$$46();
}
