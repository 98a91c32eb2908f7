/*
 * Android Parcelable creator that rebuilds a Tag$$Parcelable from a parcel and makes typed arrays
 * of that wrapper.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Tag$$Parcelable$Creator$$23 implements Parcelable.Creator<Tag$$Parcelable> {
@Override
  public Tag$$Parcelable createFromParcel(Parcel parcel) {
      return new Tag$$Parcelable(parcel); 
  }

@Override
  public Tag$$Parcelable[] newArray(int size) {
      return new Tag$$Parcelable[size];
  }
}
