/*
 * Gives Android the Parcelable.Creator that rebuilds a VideoLink$$Parcelable from a parcel and
 * allocates arrays of the wrapper.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

public final class VideoLinkParcelableCreator implements Parcelable.Creator<VideoLink$$Parcelable> {
  @SuppressWarnings({"unchecked"})
  @Override
  public VideoLink$$Parcelable createFromParcel(Parcel parcel) {
    return new VideoLink$$Parcelable(parcel);
  }

  @Override
  public VideoLink$$Parcelable[] newArray(int size) {
    return new VideoLink$$Parcelable[size];
  }
}
