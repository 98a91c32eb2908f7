/*
 * Flattens an EmailLink into a Parcel and rebuilds it; CREATOR goes through the Parcel
 * constructor, and writeToParcel goes the other way. A leading int marks a null link with -1 and a
 * present one with 1. The fields then follow in a fixed order that readEmailLink and
 * writeEmailLink must both keep, or every later value lands in the wrong field. getParcel hands
 * back the wrapped link.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for EmailLink.
 */
@SuppressWarnings("unchecked")
public class EmailLink$$Parcelable implements Parcelable, ParcelWrapper<EmailLink> {

    /**
     * The wrapped link; null is allowed and comes back as null after a round trip.
     */
    private EmailLink emailLink$$0;

    public static final EmailLink$$Parcelable$Creator$$43 CREATOR = new EmailLink$$Parcelable$Creator$$43();

    public EmailLink$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other marker leads to reading a full link.
        emailLink$$0 = parcel.readInt() == -1 ? null : readEmailLink(parcel);
    }

    public EmailLink$$Parcelable(EmailLink emailLink) {
        emailLink$$0 = emailLink;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (emailLink$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeEmailLink(emailLink$$0, parcel, flags);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Fills a new link's public fields in the written order: message, recipients, subject, then
     * the shared link fields and isHomeLink.
     */
    private EmailLink readEmailLink(Parcel parcel) {
        EmailLink emailLink = new EmailLink();
        emailLink.message = parcel.readString();
        int size = parcel.readInt();
        ArrayList<String> recipients = null;
        // A negative size leaves recipients null, while size 0 gives an empty list, so null and
        // empty stay distinct after a round trip; size 2 reads the next two strings.
        if (size >= 0) {
            recipients = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                recipients.add(parcel.readString());
            }
        }
        emailLink.recipients = recipients;
        emailLink.subject = parcel.readString();
        emailLink.metricsPath = parcel.readString();
        emailLink.id = parcel.readString();
        emailLink.title = parcel.readString();
        emailLink.source = parcel.readString();
        emailLink.titleFree = parcel.readString();
        // Stored as int 1 or 0; any value but 1 reads as false.
        emailLink.isHomeLink = parcel.readInt() == 1;
        return emailLink;
    }

    /**
     * Order must match the reader.
     */
    private void writeEmailLink(EmailLink emailLink, Parcel parcel, int flags) {
        // message is written before recipients and subject, unlike their declaration order in
        // EmailLink.
        parcel.writeString(emailLink.message);
        // The recipient list is length-prefixed, -1 for null.
        if (emailLink.recipients == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(emailLink.recipients.size());
            for (String string : emailLink.recipients) {
                parcel.writeString(string);
            }
        }
        parcel.writeString(emailLink.subject);
        parcel.writeString(emailLink.metricsPath);
        parcel.writeString(emailLink.id);
        parcel.writeString(emailLink.title);
        parcel.writeString(emailLink.source);
        parcel.writeString(emailLink.titleFree);
        parcel.writeInt(emailLink.isHomeLink ? 1 : 0);
    }

    @Override public EmailLink getParcel() {
        return emailLink$$0;
    }
}
