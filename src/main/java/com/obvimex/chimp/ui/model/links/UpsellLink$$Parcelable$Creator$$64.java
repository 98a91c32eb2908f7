/*
 * Rebuilds UpsellLink$$Parcelable wrappers from a Parcel for Android, leaving all field reading to
 * the wrapper's Parcel constructor.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class UpsellLink$$Parcelable$Creator$$64 implements Parcelable.Creator<UpsellLink$$Parcelable> {
  @Override
  public UpsellLink$$Parcelable createFromParcel(Parcel parcel) {
    return new UpsellLink$$Parcelable(parcel);
  }

  @Override
  public UpsellLink$$Parcelable[] newArray(int size) {
    return new UpsellLink$$Parcelable[size];
  }
}
