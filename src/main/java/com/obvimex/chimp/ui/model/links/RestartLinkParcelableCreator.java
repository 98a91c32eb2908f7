/*
 * Lets the platform rebuild RestartLink$$Parcelable objects by passing the parcel to the wrapper's
 * reading constructor.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class RestartLinkParcelableCreator implements Parcelable.Creator<RestartLink$$Parcelable> {
  @Override
  public RestartLink$$Parcelable createFromParcel(Parcel in) {
    return new RestartLink$$Parcelable(in);
  }

  @Override
  public RestartLink$$Parcelable[] newArray(int size) {
    // Entries start out null.
    return new RestartLink$$Parcelable[size];
  }
}
