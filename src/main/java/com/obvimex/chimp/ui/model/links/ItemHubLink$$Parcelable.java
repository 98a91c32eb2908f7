/*
 * Wraps an ItemHubLink for a Parcel as a -1/1 presence marker, then item and sections through
 * their converters, then the inherited link fields in a fixed order. Reading mirrors writing field
 * for field, so the two helpers must stay in step.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.parceler.ItemParcelConverter;

import org.parceler.ParcelWrapper;

public class ItemHubLink$$Parcelable
    implements Parcelable, ParcelWrapper<ItemHubLink>
{

    /**
     * Null when the marker read was -1, in which case getParcel returns null.
     */
    private ItemHubLink itemHubLink;

    /**
     * Android requires this public static CREATOR field to recreate the wrapper.
     */
    public final static ItemHubLink$$Parcelable$Creator$$48 CREATOR = new ItemHubLink$$Parcelable$Creator$$48();

    public ItemHubLink$$Parcelable(Parcel parcel) {
        itemHubLink = ((parcel.readInt() == -1)?null:readItemHubLink(parcel));
    }

    public ItemHubLink$$Parcelable(ItemHubLink itemHubLink) {
        this.itemHubLink = itemHubLink;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (itemHubLink == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItemHubLink(itemHubLink, parcel, flags);
        }
    }

    private ItemHubLink readItemHubLink(Parcel parcel) {
        ItemHubLink itemHubLink = new ItemHubLink();
        // The converters are created per call and consume exactly what their toParcel counterparts
        // wrote, so item must come before sections here, as it does in writeItemHubLink.
        itemHubLink.item = new ItemParcelConverter().fromParcel(parcel);
        itemHubLink.sections = new HubLink$SectionListConverter().fromParcel(parcel);
        // Read with this class's class loader, at the same position as the writeParcelable call
        // below.
        itemHubLink.nextLink = ((Uri) parcel.readParcelable((ItemHubLink$$Parcelable.class.getClassLoader())));
        // Booleans are stored as ints, and only 1 reads back as true.
        itemHubLink.showToolbarLogo = (parcel.readInt() == 1);
        itemHubLink.metricsPath = parcel.readString();
        itemHubLink.id = parcel.readString();
        itemHubLink.title = parcel.readString();
        itemHubLink.source = parcel.readString();
        itemHubLink.titleFree = parcel.readString();
        itemHubLink.isHomeLink = (parcel.readInt() == 1);
        return itemHubLink;
    }

    private void writeItemHubLink(ItemHubLink itemHubLink, Parcel parcel, int flags) {
        new ItemParcelConverter().toParcel(itemHubLink.item, parcel);
        new HubLink$SectionListConverter().toParcel(itemHubLink.sections, parcel);
        parcel.writeParcelable(itemHubLink.nextLink, flags);
        parcel.writeInt((itemHubLink.showToolbarLogo ? 1 : 0));
        parcel.writeString(itemHubLink.metricsPath);
        parcel.writeString(itemHubLink.id);
        parcel.writeString(itemHubLink.title);
        parcel.writeString(itemHubLink.source);
        parcel.writeString(itemHubLink.titleFree);
        parcel.writeInt((itemHubLink.isHomeLink ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means there are no file descriptors in the contents.
        return  0;
    }

    @Override
    public ItemHubLink getParcel() {
        return itemHubLink;
    }

}
