/*
 * Carries a RestartLink through an Android Parcel by wrapping it. writeToParcel writes a presence
 * marker and then five strings and the home flag, and the Parcel constructor, reached through
 * CREATOR, reads them back into a new RestartLink. The private helpers must keep the same field
 * order, since the parcel has no field names.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RestartLink$$Parcelable implements Parcelable, ParcelWrapper<RestartLink> {

  private RestartLink restartLink;

  public RestartLink$$Parcelable(RestartLink restartLink) {
    this.restartLink = restartLink;
  }

  public RestartLink$$Parcelable(Parcel parcel) {
    // Only -1 means null; any other value leads to reading the fields.
    boolean restartLink$$isNull = (parcel.readInt()) == (-1);
    this.restartLink = ((restartLink$$isNull)?(null):readRestartLink(parcel));
  }

  public static final RestartLinkParcelableCreator CREATOR = new RestartLinkParcelableCreator();

  public void writeToParcel(Parcel parcel, int parcelableFlags) {
    boolean restartLink$$isNull = this.restartLink == null;
    if (restartLink$$isNull) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeRestartLink(restartLink, parcel, parcelableFlags);
    }
  }

  private RestartLink readRestartLink(Parcel parcel) {
    RestartLink restartLink = new RestartLink();
    restartLink.metricsPath = parcel.readString();
    restartLink.id = parcel.readString();
    restartLink.title = parcel.readString();
    restartLink.source = parcel.readString();
    restartLink.titleFree = parcel.readString();
    // Stored as 1 or 0, so only 1 gives true.
    restartLink.isHomeLink = (parcel.readInt()) == 1;
    return restartLink;
  }

  private void writeRestartLink(RestartLink restartLink, Parcel parcel, int parcelableFlags) {
    parcel.writeString(restartLink.metricsPath);
    parcel.writeString(restartLink.id);
    parcel.writeString(restartLink.title);
    parcel.writeString(restartLink.source);
    parcel.writeString(restartLink.titleFree);
    parcel.writeInt(((restartLink.isHomeLink)?1:0));
  }

  public int describeContents() {
    return  0;
  }

  public RestartLink getParcel() {
    return restartLink;
  }

}
