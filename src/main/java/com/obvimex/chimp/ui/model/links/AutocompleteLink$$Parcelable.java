/*
 * Carries an AutocompleteLink across a Parcel. writeToParcel emits a -1 or 1 presence flag, and
 * writeAutocompleteLink then writes itemId, the five inherited strings and the home flag. The
 * Parcel constructor reads the same sequence back through readAutocompleteLink. CREATOR exposes
 * that constructor to the platform, and getParcel returns the wrapped link or null.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AutocompleteLink$$Parcelable implements Parcelable, ParcelWrapper<AutocompleteLink> {

    public static final AutocompleteLink$$Parcelable$Creator$$38 CREATOR = new AutocompleteLink$$Parcelable$Creator$$38();
    private AutocompleteLink autocompleteLink;

    public AutocompleteLink$$Parcelable(AutocompleteLink link) {
        autocompleteLink = link;
    }

    public AutocompleteLink$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value, 1 a present one
        autocompleteLink = parcel.readInt() == -1 ? null : readAutocompleteLink(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (autocompleteLink == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAutocompleteLink(autocompleteLink, parcel, flags);
        }
    }

    /**
     * Reads fields in the exact order writeAutocompleteLink writes them; unlike the view links in
     * this package, this layout has no Uri or toolbar flag.
     */
    private AutocompleteLink readAutocompleteLink(Parcel parcel) {
        AutocompleteLink link = new AutocompleteLink();
        // itemId is a primitive long, so it needs no null flag, and an unset id travels as 0.
        link.itemId = parcel.readLong();
        link.metricsPath = parcel.readString();
        link.id = parcel.readString();
        link.title = parcel.readString();
        link.source = parcel.readString();
        link.titleFree = parcel.readString();
        // Any int other than 1, such as the 0 written for false, reads back as false.
        link.isHomeLink = parcel.readInt() == 1;
        return link;
    }

    private void writeAutocompleteLink(AutocompleteLink link, Parcel parcel, int flags) {
        parcel.writeLong(link.itemId);
        parcel.writeString(link.metricsPath);
        parcel.writeString(link.id);
        parcel.writeString(link.title);
        parcel.writeString(link.source);
        parcel.writeString(link.titleFree);
        parcel.writeInt(link.isHomeLink ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AutocompleteLink getParcel() {
        return autocompleteLink;
    }
}
