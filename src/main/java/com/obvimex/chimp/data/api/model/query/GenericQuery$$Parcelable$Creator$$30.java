/*
 * Rebuilds GenericQuery$$Parcelable wrappers from a Parcel and sizes arrays of them, acting as the
 * CREATOR for the Android Parcelable mechanism.
 */
package com.obvimex.chimp.data.api.model.query;

import android.os.Parcelable;

public final class GenericQuery$$Parcelable$Creator$$30 implements Parcelable.Creator<com.obvimex.chimp.data.api.model.query.GenericQuery$$Parcelable> {
  public com.obvimex.chimp.data.api.model.query.GenericQuery$$Parcelable createFromParcel(android.os.Parcel parcel) {
    // Hands the Parcel to the wrapper's reading constructor, which consumes the fields in write
    // order.
    return new com.obvimex.chimp.data.api.model.query.GenericQuery$$Parcelable(parcel);
  }

  public com.obvimex.chimp.data.api.model.query.GenericQuery$$Parcelable[] newArray(int size) {
    return new com.obvimex.chimp.data.api.model.query.GenericQuery$$Parcelable[size];
  }
}
