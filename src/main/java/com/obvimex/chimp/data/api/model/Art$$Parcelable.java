/*
 * Lets an Art travel through an Android Parcel. writeToParcel writes a presence marker and then,
 * through writeArt, each field in a fixed order; the Parcel constructor reads the marker and
 * rebuilds the Art through readArt. The two methods must list the same fields in the same order
 * and with the same types, because a Parcel has no field names and any mismatch shifts every later
 * value into the wrong field.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Art$$Parcelable
    implements Parcelable, ParcelWrapper<Art> {

    private Art art;
    /**
     * Android finds this static field by the name CREATOR when it unparcels a wrapper.
     */
    public static final Art$$Parcelable$Creator$$0 CREATOR = new Art$$Parcelable$Creator$$0();

    public Art$$Parcelable(Parcel parcel) {
        // A marker of -1 means the wrapped Art was null and nothing else follows; any other value
        // means the fields come next.
        art = parcel.readInt() == -1 ?
            null : readArt(parcel);
    }

    public Art$$Parcelable(Art art) {
        this.art = art;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (art == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeArt(art, parcel, flags);
        }
    }

    private Art readArt(Parcel parcel) {
        Art art = new Art();
        art.id = parcel.readLong();
        art.cropX = parcel.readDouble();
        art.cropY = parcel.readDouble();
        art.cropH = parcel.readDouble();
        art.aspectRatioStr = parcel.readString();
        // The boolean travels as an int: 1 reads back as true and any other value as false.
        art.useReflect = parcel.readInt() == 1;
        art.gradientOpacity = parcel.readDouble();
        // cropW comes last, after gradientOpacity, to match writeArt rather than the field order
        // declared in Art.
        art.cropW = parcel.readDouble();
        return art;
    }

    private void writeArt(Art art, Parcel parcel, int flags) {
        parcel.writeLong(art.id);
        parcel.writeDouble(art.cropX);
        parcel.writeDouble(art.cropY);
        parcel.writeDouble(art.cropH);
        parcel.writeString(art.aspectRatioStr);
        parcel.writeInt(art.useReflect ? 1 : 0);
        parcel.writeDouble(art.gradientOpacity);
        parcel.writeDouble(art.cropW);
    }

    public int describeContents() {
        return 0;
    }

    public Art getParcel() {
        return art;
    }
}
