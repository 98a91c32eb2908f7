/*
 * Lets the platform rebuild LoginLink$$Parcelable objects: createFromParcel hands the parcel to
 * the wrapper's reading constructor.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoginLinkParcelableCreator implements Parcelable.Creator<LoginLink$$Parcelable> {
  @Override
  public LoginLink$$Parcelable createFromParcel(Parcel in) {
    return new LoginLink$$Parcelable(in);
  }

  @Override
  public LoginLink$$Parcelable[] newArray(int size) {
    // Entries start out null.
    return new LoginLink$$Parcelable[size];
  }
}
