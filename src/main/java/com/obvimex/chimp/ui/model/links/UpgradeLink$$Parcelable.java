/*
 * Writes an UpgradeLink into a Parcel and rebuilds it from one: a marker int (-1 for null, 1
 * otherwise), then button, message, the shared link fields and isHomeLink as 1 or 0. CREATOR turns
 * a parcel back into this wrapper through the Parcel constructor, and getParcel yields the link.
 * The read and write methods must keep the same field order.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for UpgradeLink.
 */
@SuppressWarnings("unchecked")
public class UpgradeLink$$Parcelable implements Parcelable, ParcelWrapper<UpgradeLink> {

    private UpgradeLink upgradeLink$$0;

    public static final UpgradeLink$$Parcelable$Creator$$63 CREATOR = new UpgradeLink$$Parcelable$Creator$$63();

    public UpgradeLink$$Parcelable(Parcel parcel) {
        // Any marker other than -1 is taken to mean a link is present.
        upgradeLink$$0 = parcel.readInt() == -1 ? null : readUpgradeLink(parcel);
    }

    public UpgradeLink$$Parcelable(UpgradeLink upgradeLink) {
        upgradeLink$$0 = upgradeLink;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (upgradeLink$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeUpgradeLink(upgradeLink$$0, parcel, flags);
    }

    @Override public int describeContents() {
        return 0;
    }

    private UpgradeLink readUpgradeLink(Parcel parcel) {
        UpgradeLink upgradeLink = new UpgradeLink();
        // button is read before message because writeUpgradeLink writes it first; changing the
        // order on only one side would swap the dialog's button text and message.
        upgradeLink.button = parcel.readString();
        upgradeLink.message = parcel.readString();
        upgradeLink.metricsPath = parcel.readString();
        upgradeLink.id = parcel.readString();
        upgradeLink.title = parcel.readString();
        upgradeLink.source = parcel.readString();
        upgradeLink.titleFree = parcel.readString();
        // 1 is true; any other int is false.
        upgradeLink.isHomeLink = parcel.readInt() == 1;
        return upgradeLink;
    }

    /**
     * Order must match the reader.
     */
    private void writeUpgradeLink(UpgradeLink upgradeLink, Parcel parcel, int flags) {
        parcel.writeString(upgradeLink.button);
        parcel.writeString(upgradeLink.message);
        parcel.writeString(upgradeLink.metricsPath);
        parcel.writeString(upgradeLink.id);
        parcel.writeString(upgradeLink.title);
        parcel.writeString(upgradeLink.source);
        parcel.writeString(upgradeLink.titleFree);
        parcel.writeInt(upgradeLink.isHomeLink ? 1 : 0);
    }

    @Override public UpgradeLink getParcel() {
        return upgradeLink$$0;
    }
}
