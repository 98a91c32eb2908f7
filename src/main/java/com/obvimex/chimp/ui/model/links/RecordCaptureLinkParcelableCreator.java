/*
 * Lets the platform rebuild RecordCaptureLink$$Parcelable objects: createFromParcel hands the
 * parcel to the wrapper's reading constructor.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCaptureLinkParcelableCreator implements Parcelable.Creator<RecordCaptureLink$$Parcelable> {
  @Override
  public RecordCaptureLink$$Parcelable createFromParcel(Parcel in) {
    return new RecordCaptureLink$$Parcelable(in);
  }

  @Override
  public RecordCaptureLink$$Parcelable[] newArray(int size) {
    // Entries start out null.
    return new RecordCaptureLink$$Parcelable[size];
  }
}
