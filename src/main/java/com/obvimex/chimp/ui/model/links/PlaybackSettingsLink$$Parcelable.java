/*
 * Wraps a PlaybackSettingsLink so it can travel inside an Android Parcel. writeToParcel flattens
 * the link's fields in a fixed order, and the Parcel constructor reads them back in that same
 * order into a fresh link. getParcel then returns the wrapped link. The static CREATOR is what the
 * framework looks up to reach the reading constructor.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PlaybackSettingsLink$$Parcelable
        implements Parcelable, ParcelWrapper<com.obvimex.chimp.ui.model.links.PlaybackSettingsLink> {

    /**
     * Android finds this through reflection, so it must stay public, static and named CREATOR.
     */
    public static final PlaybackSettingsLink$$Parcelable$Creator CREATOR = new PlaybackSettingsLink$$Parcelable$Creator();
    private PlaybackSettingsLink playbackSettingsLink;

    public PlaybackSettingsLink$$Parcelable(Parcel parcel) {
        playbackSettingsLink = new PlaybackSettingsLink();
        // The Uri is resolved with this class's loader, and a null nextLink written as a
        // parcelable reads back as null.
        playbackSettingsLink.nextLink = (Uri) parcel.readParcelable(PlaybackSettingsLink$$Parcelable.class.getClassLoader());
        // Booleans are stored as ints: 1 means true and any other value means false.
        playbackSettingsLink.showToolbarLogo = parcel.readInt() == 1;
        playbackSettingsLink.metricsPath = parcel.readString();
        playbackSettingsLink.id = parcel.readString();
        playbackSettingsLink.title = parcel.readString();
        playbackSettingsLink.source = parcel.readString();
        playbackSettingsLink.titleFree = parcel.readString();
        playbackSettingsLink.isHomeLink = parcel.readInt() == 1;
    }

    public PlaybackSettingsLink$$Parcelable(PlaybackSettingsLink link) {
        playbackSettingsLink = link;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match the reading constructor field for field. One change on either side
        // alone shifts every later value into the wrong field.
        parcel.writeParcelable(playbackSettingsLink.nextLink, flags);
        parcel.writeInt(playbackSettingsLink.showToolbarLogo ? 1 : 0);
        parcel.writeString(playbackSettingsLink.metricsPath);
        parcel.writeString(playbackSettingsLink.id);
        parcel.writeString(playbackSettingsLink.title);
        parcel.writeString(playbackSettingsLink.source);
        parcel.writeString(playbackSettingsLink.titleFree);
        parcel.writeInt(playbackSettingsLink.isHomeLink ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public PlaybackSettingsLink getParcel() {
        return playbackSettingsLink;
    }
}
