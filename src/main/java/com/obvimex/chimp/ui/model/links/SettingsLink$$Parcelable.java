/*
 * Writes a SettingsLink into an Android Parcel and reads it back, one field at a time in a fixed
 * order. writeToParcel puts down a presence flag and then calls the SettingsLink writer; the
 * Parcel constructor checks the flag and runs the matching reader. The subMenu list is handled by
 * a SettingsLink$LinkListConverter on both sides, so its encoding is defined there. The remaining
 * fields must stay in the same order in the reader and the writer.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class SettingsLink$$Parcelable implements Parcelable, ParcelWrapper<SettingsLink> {

    private SettingsLink settingsLink$$0;

    public static final SettingsLink$$Parcelable$Creator$$59 CREATOR = new SettingsLink$$Parcelable$Creator$$59();

    public SettingsLink$$Parcelable(Parcel parcel) {
        // A lone -1 marks a null link; any other flag means the fields follow.
        settingsLink$$0 = parcel.readInt() == -1 ? null : readcom_vessel_chimp_ui_model_links_SettingsLink(parcel);
    }

    public SettingsLink$$Parcelable(SettingsLink settingsLink) {
        settingsLink$$0 = settingsLink;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (settingsLink$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writecom_vessel_chimp_ui_model_links_SettingsLink(settingsLink$$0, parcel, flags);
    }

    @Override public int describeContents() {
        return 0;
    }

    private SettingsLink readcom_vessel_chimp_ui_model_links_SettingsLink(Parcel parcel) {

        SettingsLink settingsLink = new SettingsLink();

        // subMenu is read first because the writer puts it first; a new converter instance is
        // created for each read and for each write.
        settingsLink.subMenu = new SettingsLink$LinkListConverter().fromParcel(parcel);
        settingsLink.nextLink = (Uri) parcel.readParcelable(SettingsLink$$Parcelable.class.getClassLoader());
        settingsLink.showToolbarLogo = parcel.readInt() == 1;
        settingsLink.metricsPath = parcel.readString();
        settingsLink.id = parcel.readString();
        settingsLink.title = parcel.readString();
        settingsLink.source = parcel.readString();
        settingsLink.titleFree = parcel.readString();
        // Booleans are read from ints, and only 1 means true.
        settingsLink.isHomeLink = parcel.readInt() == 1;
        return settingsLink;
    }

    private void writecom_vessel_chimp_ui_model_links_SettingsLink(SettingsLink settingsLink, Parcel parcel, int flags) {
        new SettingsLink$LinkListConverter().toParcel(settingsLink.subMenu, parcel);
        parcel.writeParcelable(settingsLink.nextLink, flags);
        parcel.writeInt(settingsLink.showToolbarLogo ? 1 : 0);
        parcel.writeString(settingsLink.metricsPath);
        parcel.writeString(settingsLink.id);
        parcel.writeString(settingsLink.title);
        parcel.writeString(settingsLink.source);
        parcel.writeString(settingsLink.titleFree);
        parcel.writeInt(settingsLink.isHomeLink ? 1 : 0);
    }

    @Override public SettingsLink getParcel() {
        return settingsLink$$0;
    }
}
