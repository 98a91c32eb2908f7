/*
 * Moves an EmbeddedWebLink through an Android Parcel. writeToParcel stores a presence marker and
 * then the link's fields, the Parcel constructor reads them back in the same order, and CREATOR
 * exposes that constructor to the framework. getParcel returns the wrapped link.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class EmbeddedWebLink$$Parcelable implements Parcelable, ParcelWrapper<EmbeddedWebLink> {
    private EmbeddedWebLink embeddedWebLink;

    public EmbeddedWebLink$$Parcelable(Parcel parcel) {
        // Only -1 is read as a null link; any other marker means the fields follow.
        this.embeddedWebLink = parcel.readInt() == -1 ? null : readEmbeddedWebLink(parcel);
    }

    public EmbeddedWebLink$$Parcelable(EmbeddedWebLink link) {
        this.embeddedWebLink = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (embeddedWebLink == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeEmbeddedWebLink(embeddedWebLink, parcel, flags);
        }
    }

    private void writeEmbeddedWebLink(EmbeddedWebLink link, Parcel parcel, int flags) {
        // path goes first, ahead of the fields shared with other links; readEmbeddedWebLink must
        // consume them in this exact sequence, with booleans as an int of 1 or 0.
        parcel.writeString(link.path);
        parcel.writeParcelable(link.nextLink, flags);
        parcel.writeInt(link.showToolbarLogo ? 1 : 0);
        parcel.writeString(link.metricsPath);
        parcel.writeString(link.id);
        parcel.writeString(link.title);
        parcel.writeString(link.source);
        parcel.writeString(link.titleFree);
        parcel.writeInt(link.isHomeLink ? 1 : 0);
    }

    private EmbeddedWebLink readEmbeddedWebLink(Parcel parcel) {
        EmbeddedWebLink embeddedWebLink = new EmbeddedWebLink();
        embeddedWebLink.path = parcel.readString();
        // The class loader of this wrapper is passed so the stored Uri can be recreated.
        embeddedWebLink.nextLink = (Uri) parcel.readParcelable(EmbeddedWebLink$$Parcelable.class.getClassLoader());
        // Only an int of exactly 1 restores true, matching the 1 or 0 written for showToolbarLogo.
        embeddedWebLink.showToolbarLogo = parcel.readInt() == 1;
        embeddedWebLink.metricsPath = parcel.readString();
        embeddedWebLink.id = parcel.readString();
        embeddedWebLink.title = parcel.readString();
        embeddedWebLink.source = parcel.readString();
        embeddedWebLink.titleFree = parcel.readString();
        embeddedWebLink.isHomeLink = parcel.readInt() == 1;
        return embeddedWebLink;
    }

    @Override
    public EmbeddedWebLink getParcel() {
        return embeddedWebLink;
    }

    public static final EmbeddedWebLink$$Parcelable$Creator$$44 CREATOR = new EmbeddedWebLink$$Parcelable$Creator$$44();
}
