/*
 * Lets the platform rebuild NotificationSettingsLink$$Parcelable objects: createFromParcel hands
 * the parcel to the wrapper's reading constructor, which handles the null marker.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class NotificationSettingsLinkParcelableCreator implements Parcelable.Creator<NotificationSettingsLink$$Parcelable> {
  @Override
  public NotificationSettingsLink$$Parcelable createFromParcel(Parcel in) {
    return new NotificationSettingsLink$$Parcelable(in);
  }

  @Override
  public NotificationSettingsLink$$Parcelable[] newArray(int size) {
    // Entries start out null.
    return new NotificationSettingsLink$$Parcelable[size];
  }
}
