/*
 * Wraps a LinkList for a Parcel as a -1/1 presence marker, then the links list encoded by
 * LinkList$LinkListConverter. getParcel returns the rebuilt list holder, or null.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LinkList$$Parcelable
    implements Parcelable, ParcelWrapper<LinkList>
{

    private LinkList linkList;

    public final static LinkList$$Parcelable$Creator$$51 CREATOR = new LinkList$$Parcelable$Creator$$51();

    public LinkList$$Parcelable(Parcel parcel) {
        // -1 means a null LinkList was written; otherwise the converter reads the list.
        linkList = ((parcel.readInt() == -1)?null:readLinkList(parcel));
    }

    public LinkList$$Parcelable(LinkList linkList) {
        this.linkList = linkList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (linkList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLinkList(linkList, parcel, flags);
        }
    }

    private LinkList readLinkList(Parcel parcel) {
        LinkList linkList = new LinkList();
        // Reads exactly what toParcel wrote in writeLinkList, leaving the handling of each element
        // to the converter.
        linkList.links = new LinkList$LinkListConverter().fromParcel(parcel);
        return linkList;
    }

    private void writeLinkList(LinkList linkList, Parcel parcel, int flags) {
        new LinkList$LinkListConverter().toParcel(linkList.links, parcel);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public LinkList getParcel() {
        return linkList;
    }

}
