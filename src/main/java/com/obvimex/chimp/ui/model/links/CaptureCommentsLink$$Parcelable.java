/*
 * Carries a CaptureCommentsLink across a Parcel. writeToParcel writes a -1/1 presence flag, and
 * writeCaptureCommentsLink then writes the capture id and type followed by the inherited view-link
 * fields. The Parcel constructor replays that order through readCaptureCommentsLink. CREATOR hands
 * the constructor to the platform, and getParcel returns the wrapped link or null.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CaptureCommentsLink$$Parcelable implements Parcelable, ParcelWrapper<CaptureCommentsLink> {

    public static final CaptureCommentsLink$$Parcelable$Creator$$40 CREATOR = new CaptureCommentsLink$$Parcelable$Creator$$40();
    private CaptureCommentsLink captureCommentsLink;

    public CaptureCommentsLink$$Parcelable(CaptureCommentsLink link) {
        captureCommentsLink = link;
    }

    public CaptureCommentsLink$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value, 1 a present one
        captureCommentsLink = parcel.readInt() == -1 ? null : readCaptureCommentsLink(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (captureCommentsLink == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCaptureCommentsLink(captureCommentsLink, parcel, flags);
        }
    }

    /**
     * Reads fields in the exact order writeCaptureCommentsLink writes them; the capture id and
     * type lead, ahead of the fields every view link shares.
     */
    private CaptureCommentsLink readCaptureCommentsLink(Parcel parcel) {
        CaptureCommentsLink link = new CaptureCommentsLink();
        // captureId is a primitive long, so it needs no presence flag and an unset id travels as
        // 0.
        link.captureId = parcel.readLong();
        link.captureType = parcel.readString();
        // The class loader lets the platform find the Uri class; a null nextLink reads back as
        // null.
        link.nextLink = (Uri) parcel.readParcelable(CaptureCommentsLink$$Parcelable.class.getClassLoader());
        link.showToolbarLogo = parcel.readInt() == 1;
        link.metricsPath = parcel.readString();
        link.id = parcel.readString();
        link.title = parcel.readString();
        link.source = parcel.readString();
        link.titleFree = parcel.readString();
        // Any int other than 1 reads as false, matching the 0 written for false.
        link.isHomeLink = parcel.readInt() == 1;
        return link;
    }

    private void writeCaptureCommentsLink(CaptureCommentsLink link, Parcel parcel, int flags) {
        parcel.writeLong(link.captureId);
        parcel.writeString(link.captureType);
        parcel.writeParcelable(link.nextLink, flags);
        parcel.writeInt(link.showToolbarLogo ? 1 : 0);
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
    public CaptureCommentsLink getParcel() {
        return captureCommentsLink;
    }
}
