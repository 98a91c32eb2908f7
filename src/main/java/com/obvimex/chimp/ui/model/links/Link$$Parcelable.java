/*
 * Wraps a plain Link for a Parcel as a -1/1 presence marker followed by five strings and the
 * isHomeLink flag, with the read and write helpers using the same order.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Link$$Parcelable
    implements Parcelable, ParcelWrapper<Link>
{

    private Link link;

    public final static Link$$Parcelable$Creator$$50 CREATOR = new Link$$Parcelable$Creator$$50();

    public Link$$Parcelable(Parcel parcel) {
        // A -1 marker yields a null link without reading further.
        link = ((parcel.readInt() == -1)?null:readLink(parcel));
    }

    public Link$$Parcelable(Link link) {
        this.link = link;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (link == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLink(link, parcel, flags);
        }
    }

    private Link readLink(Parcel parcel) {
        // Always builds a base Link, so a subclass instance written through writeLink comes back
        // as a plain Link carrying only these fields.
        Link link = new Link();
        link.metricsPath = parcel.readString();
        link.id = parcel.readString();
        link.title = parcel.readString();
        link.source = parcel.readString();
        link.titleFree = parcel.readString();
        // Only 1 reads as true, matching the 1/0 written below.
        link.isHomeLink = (parcel.readInt() == 1);
        return link;
    }

    private void writeLink(Link link, Parcel parcel, int flags) {
        parcel.writeString(link.metricsPath);
        parcel.writeString(link.id);
        parcel.writeString(link.title);
        parcel.writeString(link.source);
        parcel.writeString(link.titleFree);
        parcel.writeInt((link.isHomeLink ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Link getParcel() {
        return link;
    }

}
