/*
 * Lets Android rebuild ItemSource$$Parcelable wrappers from a Parcel through their Parcel
 * constructor, and allocate empty typed arrays of them.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemSource$$Parcelable$Creator$$16 implements Parcelable.Creator<ItemSource$$Parcelable> {
  @Override
  public ItemSource$$Parcelable createFromParcel(Parcel parcel) {
    return new ItemSource$$Parcelable(parcel);
  }

  @Override
  public ItemSource$$Parcelable[] newArray(int size) {
    return new ItemSource$$Parcelable[size];
  }
}
