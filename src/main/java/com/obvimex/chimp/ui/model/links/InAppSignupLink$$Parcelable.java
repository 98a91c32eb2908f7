/*
 * Wraps an InAppSignupLink so it can travel in a Parcel. writeToParcel writes a presence marker,
 * then each field in a fixed order, with the OAuthAccountPrefill nested behind its own marker. The
 * Parcel constructor reads that same order back into a new object, and getParcel hands it out. The
 * read and write helpers must list fields in identical order and with identical types, or every
 * later field is read from the wrong position.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.model.OAuthAccountPrefill;

import org.parceler.ParcelWrapper;

public class InAppSignupLink$$Parcelable
    implements Parcelable, ParcelWrapper<InAppSignupLink>
{

    /**
     * The wrapped link, which is null when a null was written, so getParcel may return null.
     */
    private InAppSignupLink inAppSignupLink;

    /**
     * Android looks up this public static CREATOR field to recreate instances from a Parcel.
     */
    public final static InAppSignupLink$$Parcelable$Creator$$47 CREATOR = new InAppSignupLink$$Parcelable$Creator$$47();

    public InAppSignupLink$$Parcelable(Parcel parcel) {
        // A leading -1 means null was written; any other marker, normally 1, means the fields
        // follow.
        inAppSignupLink = ((parcel.readInt() == -1)?null:readInAppSignupLink(parcel));
    }

    public InAppSignupLink$$Parcelable(InAppSignupLink inAppSignupLink) {
        this.inAppSignupLink = inAppSignupLink;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (inAppSignupLink == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeInAppSignupLink(inAppSignupLink, parcel, flags);
        }
    }

    private InAppSignupLink readInAppSignupLink(Parcel parcel) {
        // The no-arg constructor sets method to "email", but the parcel value read below replaces
        // it, so a written null stays null.
        InAppSignupLink inAppSignupLink = new InAppSignupLink();
        inAppSignupLink.prefill = ((parcel.readInt() == -1)?null:readOAuthAccountPrefill(parcel));
        inAppSignupLink.method = parcel.readString();
        // The Uri is read with this class's class loader and must sit at the same position as the
        // writeParcelable call in writeInAppSignupLink.
        inAppSignupLink.nextLink = ((Uri) parcel.readParcelable((InAppSignupLink$$Parcelable.class.getClassLoader())));
        // Booleans travel as ints, and only 1 reads back as true, matching the 1/0 written in
        // writeInAppSignupLink.
        inAppSignupLink.showToolbarLogo = (parcel.readInt() == 1);
        inAppSignupLink.metricsPath = parcel.readString();
        inAppSignupLink.id = parcel.readString();
        inAppSignupLink.title = parcel.readString();
        inAppSignupLink.source = parcel.readString();
        inAppSignupLink.titleFree = parcel.readString();
        inAppSignupLink.isHomeLink = (parcel.readInt() == 1);
        return inAppSignupLink;
    }

    private OAuthAccountPrefill readOAuthAccountPrefill(Parcel parcel) {
        OAuthAccountPrefill oAuthAccountPrefill = new OAuthAccountPrefill();
        oAuthAccountPrefill.lastName = parcel.readString();
        oAuthAccountPrefill.identityType = parcel.readString();
        oAuthAccountPrefill.username = parcel.readString();
        oAuthAccountPrefill.email = parcel.readString();
        oAuthAccountPrefill.authToken = parcel.readString();
        oAuthAccountPrefill.gender = parcel.readString();
        oAuthAccountPrefill.birthDate = parcel.readString();
        oAuthAccountPrefill.firstName = parcel.readString();
        return oAuthAccountPrefill;
    }

    private void writeInAppSignupLink(InAppSignupLink inAppSignupLink, Parcel parcel, int flags) {
        // prefill gets its own -1/1 marker, so a null prefill writes none of its string fields.
        if (inAppSignupLink.prefill == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOAuthAccountPrefill(inAppSignupLink.prefill, parcel, flags);
        }
        parcel.writeString(inAppSignupLink.method);
        parcel.writeParcelable(inAppSignupLink.nextLink, flags);
        parcel.writeInt((inAppSignupLink.showToolbarLogo ? 1 : 0));
        parcel.writeString(inAppSignupLink.metricsPath);
        parcel.writeString(inAppSignupLink.id);
        parcel.writeString(inAppSignupLink.title);
        parcel.writeString(inAppSignupLink.source);
        parcel.writeString(inAppSignupLink.titleFree);
        parcel.writeInt((inAppSignupLink.isHomeLink ? 1 : 0));
    }

    private void writeOAuthAccountPrefill(OAuthAccountPrefill oAuthAccountPrefill, Parcel parcel, int flags) {
        parcel.writeString(oAuthAccountPrefill.lastName);
        parcel.writeString(oAuthAccountPrefill.identityType);
        parcel.writeString(oAuthAccountPrefill.username);
        parcel.writeString(oAuthAccountPrefill.email);
        parcel.writeString(oAuthAccountPrefill.authToken);
        parcel.writeString(oAuthAccountPrefill.gender);
        parcel.writeString(oAuthAccountPrefill.birthDate);
        parcel.writeString(oAuthAccountPrefill.firstName);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return  0;
    }

    @Override
    public InAppSignupLink getParcel() {
        return inAppSignupLink;
    }

}
