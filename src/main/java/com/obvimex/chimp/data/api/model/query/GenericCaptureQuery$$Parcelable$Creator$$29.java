/*
 * Rebuilds GenericCaptureQuery$$Parcelable wrappers from a Parcel and sizes arrays of them,
 * serving as the CREATOR that the Android Parcelable mechanism looks up.
 */
package com.obvimex.chimp.data.api.model.query;

import android.os.Parcelable;

public final class GenericCaptureQuery$$Parcelable$Creator$$29 implements Parcelable.Creator<com.obvimex.chimp.data.api.model.query.GenericCaptureQuery$$Parcelable> {
  public com.obvimex.chimp.data.api.model.query.GenericCaptureQuery$$Parcelable createFromParcel(android.os.Parcel parcel) {
    // Delegates to the Parcel constructor, which reads the fields in the same order writeToParcel
    // wrote them.
    return new com.obvimex.chimp.data.api.model.query.GenericCaptureQuery$$Parcelable(parcel);
  }

  public com.obvimex.chimp.data.api.model.query.GenericCaptureQuery$$Parcelable[] newArray(int size) {
    return new com.obvimex.chimp.data.api.model.query.GenericCaptureQuery$$Parcelable[size];
  }
}
