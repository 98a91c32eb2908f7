/*
 * Wraps an AnnotateCaptureLink so it can cross a Parcel. It writes a presence flag and then each
 * field in a fixed order, and the reading side replays that order exactly. writeToParcel writes
 * through writeAnnotateCaptureLink and writeCaptureId, and the Parcel constructor reads back
 * through readAnnotateCaptureLink and readCaptureId. The static CREATOR lets the platform reach
 * that constructor, and getParcel hands back the wrapped link, which may be null.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.model.capture.CaptureId;

import org.parceler.ParcelWrapper;

public class AnnotateCaptureLink$$Parcelable implements Parcelable, ParcelWrapper<AnnotateCaptureLink> {

    public static final AnnotateCaptureLink$$Parcelable$Creator$$37 CREATOR = new AnnotateCaptureLink$$Parcelable$Creator$$37();
    private AnnotateCaptureLink annotateCaptureLink;

    public AnnotateCaptureLink$$Parcelable(AnnotateCaptureLink link) {
        annotateCaptureLink = link;
    }

    public AnnotateCaptureLink$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value, 1 a present one
        annotateCaptureLink = parcel.readInt() == -1 ? null : readAnnotateCaptureLink(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (annotateCaptureLink == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAnnotateCaptureLink(annotateCaptureLink, parcel, flags);
        }
    }

    /**
     * Builds a fresh link and fills its fields in exactly the order writeAnnotateCaptureLink wrote
     * them; reading out of order would shift every later value, so a title string could land in
     * id.
     */
    private AnnotateCaptureLink readAnnotateCaptureLink(Parcel parcel) {
        AnnotateCaptureLink link = new AnnotateCaptureLink();
        // The nested CaptureId carries its own -1/1 flag, so a link without a capture round-trips
        // as null.
        link.captureId = parcel.readInt() == -1 ? null : readCaptureId(parcel);
        // The class loader lets the platform locate the Uri class while unmarshalling; a null
        // nextLink written by writeParcelable reads back as null.
        link.nextLink = (Uri) parcel.readParcelable(AnnotateCaptureLink$$Parcelable.class.getClassLoader());
        // Booleans travel as ints: 1 is true, and any other value, including the 0 written for
        // false, reads as false.
        link.showToolbarLogo = parcel.readInt() == 1;
        link.metricsPath = parcel.readString();
        link.id = parcel.readString();
        link.title = parcel.readString();
        link.source = parcel.readString();
        link.titleFree = parcel.readString();
        link.isHomeLink = parcel.readInt() == 1;
        return link;
    }

    private CaptureId readCaptureId(Parcel parcel) {
        CaptureId captureId = new CaptureId();
        captureId.id = parcel.readString();
        return captureId;
    }

    /**
     * Field order here is the wire format; a new field must be written and read at the same
     * position on both sides.
     */
    private void writeAnnotateCaptureLink(AnnotateCaptureLink link, Parcel parcel, int flags) {
        if (link.captureId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCaptureId(link.captureId, parcel, flags);
        }
        parcel.writeParcelable(link.nextLink, flags);
        parcel.writeInt(link.showToolbarLogo ? 1 : 0);
        parcel.writeString(link.metricsPath);
        parcel.writeString(link.id);
        parcel.writeString(link.title);
        parcel.writeString(link.source);
        parcel.writeString(link.titleFree);
        parcel.writeInt(link.isHomeLink ? 1 : 0);
    }

    /**
     * Only the id string is stored for a CaptureId.
     */
    private void writeCaptureId(CaptureId captureId, Parcel parcel, int flags) {
        parcel.writeString(captureId.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AnnotateCaptureLink getParcel() {
        return annotateCaptureLink;
    }
}
