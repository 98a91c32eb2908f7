/*
 * Lets the platform rebuild LogoutLink$$Parcelable objects by passing the parcel to the wrapper's
 * reading constructor.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class LogoutLinkParcelableCreator implements Parcelable.Creator<LogoutLink$$Parcelable> {
  @Override
  public LogoutLink$$Parcelable createFromParcel(Parcel in) {
    return new LogoutLink$$Parcelable(in);
  }

  @Override
  public LogoutLink$$Parcelable[] newArray(int size) {
    // Entries start out null.
    return new LogoutLink$$Parcelable[size];
  }
}
