/*
 * Wraps a LandingLink for a Parcel. writeToParcel writes -1 for null, or 1 followed by nextLink
 * and the inherited link fields in a fixed order. The Parcel constructor reads them back in that
 * same order.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LandingLink$$Parcelable
    implements Parcelable, ParcelWrapper<LandingLink>
{

    /**
     * Null when -1 was read, and getParcel returns it as is.
     */
    private LandingLink landingLink;

    /**
     * Public static CREATOR field that Android uses to recreate the wrapper.
     */
    public final static LandingLink$$Parcelable$Creator$$49 CREATOR = new LandingLink$$Parcelable$Creator$$49();

    public LandingLink$$Parcelable(Parcel parcel) {
        landingLink = ((parcel.readInt() == -1)?null:readLandingLink(parcel));
    }

    public LandingLink$$Parcelable(LandingLink landingLink) {
        this.landingLink = landingLink;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (landingLink == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLandingLink(landingLink, parcel, flags);
        }
    }

    private LandingLink readLandingLink(Parcel parcel) {
        LandingLink landingLink = new LandingLink();
        // nextLink is read with the wrapper's class loader and must stay first, matching
        // writeLandingLink.
        landingLink.nextLink = ((Uri) parcel.readParcelable((LandingLink$$Parcelable.class.getClassLoader())));
        // Only 1 reads as true, and false was written as 0.
        landingLink.showToolbarLogo = (parcel.readInt() == 1);
        landingLink.metricsPath = parcel.readString();
        landingLink.id = parcel.readString();
        landingLink.title = parcel.readString();
        landingLink.source = parcel.readString();
        landingLink.titleFree = parcel.readString();
        landingLink.isHomeLink = (parcel.readInt() == 1);
        return landingLink;
    }

    /**
     * Any field added here must be added at the same position in readLandingLink.
     */
    private void writeLandingLink(LandingLink landingLink, Parcel parcel, int flags) {
        parcel.writeParcelable(landingLink.nextLink, flags);
        parcel.writeInt((landingLink.showToolbarLogo ? 1 : 0));
        parcel.writeString(landingLink.metricsPath);
        parcel.writeString(landingLink.id);
        parcel.writeString(landingLink.title);
        parcel.writeString(landingLink.source);
        parcel.writeString(landingLink.titleFree);
        parcel.writeInt((landingLink.isHomeLink ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means there are no file descriptors.
        return  0;
    }

    @Override
    public LandingLink getParcel() {
        return landingLink;
    }

}
