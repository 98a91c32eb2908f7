/*
 * Supplies the Parcelable.Creator that Android calls to rebuild PlaybackSettingsLink$$Parcelable
 * wrappers from a parcel and to allocate typed arrays of them.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

final class PlaybackSettingsLink$$Parcelable$Creator implements Parcelable.Creator<PlaybackSettingsLink$$Parcelable> {
    @Override
    public PlaybackSettingsLink$$Parcelable createFromParcel(Parcel parcel) {
        // All field reading happens in the wrapper's Parcel constructor, so the read order lives
        // there.
        return new PlaybackSettingsLink$$Parcelable(parcel);
    }

    @Override
    public PlaybackSettingsLink$$Parcelable[] newArray(int size) {
        return new PlaybackSettingsLink$$Parcelable[size];
    }
}
