/*
 * Writes a SignupLink into an Android Parcel and reads it back. The wrapper writes a -1/1 presence
 * flag. The SignupLink writer then writes url, followed by the metrics path, id, title, source and
 * titleFree strings and the home flag, and the reader reads them in the same order. No nextLink or
 * toolbar flag is part of this sequence.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class SignupLink$$Parcelable implements Parcelable, ParcelWrapper<SignupLink> {

    private SignupLink signupLink$$0;

    public static final SignupLink$$Parcelable$Creator$$60 CREATOR = new SignupLink$$Parcelable$Creator$$60();

    public SignupLink$$Parcelable(Parcel parcel) {
        signupLink$$0 = parcel.readInt() == -1 ? null : readcom_vessel_chimp_ui_model_links_SignupLink(parcel);
    }

    public SignupLink$$Parcelable(SignupLink signupLink) {
        signupLink$$0 = signupLink;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (signupLink$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writecom_vessel_chimp_ui_model_links_SignupLink(signupLink$$0, parcel, flags);
    }

    @Override public int describeContents() {
        return 0;
    }

    private SignupLink readcom_vessel_chimp_ui_model_links_SignupLink(Parcel parcel) {

        // The constructor already sets url, but the value from the Parcel replaces it, so a
        // SignupLink whose url was changed keeps that change through a round trip.
        SignupLink signupLink = new SignupLink();

        signupLink.url = parcel.readString();
        signupLink.metricsPath = parcel.readString();
        signupLink.id = parcel.readString();
        signupLink.title = parcel.readString();
        signupLink.source = parcel.readString();
        signupLink.titleFree = parcel.readString();
        // Only the int 1 reads back as true.
        signupLink.isHomeLink = parcel.readInt() == 1;
        return signupLink;
    }

    private void writecom_vessel_chimp_ui_model_links_SignupLink(SignupLink signupLink, Parcel parcel, int flags) {
        parcel.writeString(signupLink.url);
        parcel.writeString(signupLink.metricsPath);
        parcel.writeString(signupLink.id);
        parcel.writeString(signupLink.title);
        parcel.writeString(signupLink.source);
        parcel.writeString(signupLink.titleFree);
        parcel.writeInt(signupLink.isHomeLink ? 1 : 0);
    }

    @Override public SignupLink getParcel() {
        return signupLink$$0;
    }
}
