/*
 * Lets the platform rebuild ProfileScreenLink$$Parcelable objects by passing the parcel to the
 * wrapper's reading constructor.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProfileScreenLinkParcelableCreator implements Parcelable.Creator<ProfileScreenLink$$Parcelable> {
  @Override
  public ProfileScreenLink$$Parcelable createFromParcel(Parcel in) {
    return new ProfileScreenLink$$Parcelable(in);
  }

  @Override
  public ProfileScreenLink$$Parcelable[] newArray(int size) {
    // Entries start out null.
    return new ProfileScreenLink$$Parcelable[size];
  }
}
