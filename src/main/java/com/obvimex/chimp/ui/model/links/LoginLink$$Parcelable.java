/*
 * Carries a LoginLink through an Android Parcel by wrapping it. writeToParcel writes a presence
 * marker and then the link's fields one by one. The Parcel constructor, reached through CREATOR,
 * reads them back in the same order into a new LoginLink, and getParcel returns the result. The
 * parcel holds no field names, so writeLoginLink and readLoginLink must list the fields in exactly
 * the same order.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LoginLink$$Parcelable implements Parcelable, ParcelWrapper<LoginLink> {

  private LoginLink loginLink;

  public LoginLink$$Parcelable(LoginLink loginLink) {
    this.loginLink = loginLink;
  }

  public LoginLink$$Parcelable(Parcel parcel) {
    // Only -1 means null; any other value, normally the 1 written below, leads to reading the
    // fields.
    boolean loginLink$$isNull = (parcel.readInt()) == (-1);
    this.loginLink = ((loginLink$$isNull)?(null):readLoginLink(parcel));
  }

  public static final LoginLinkParcelableCreator CREATOR = new LoginLinkParcelableCreator();

  public void writeToParcel(Parcel parcel, int parcelableFlags) {
    boolean loginLink$$isNull = this.loginLink == null;
    if (loginLink$$isNull) {
      // Writing -1 here and nothing more keeps the reading constructor in step, because it stops
      // after the marker.
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeLoginLink(loginLink, parcel, parcelableFlags);
    }
  }

  private LoginLink readLoginLink(Parcel parcel) {
    LoginLink loginLink = new LoginLink();
    // The Uri is read with this class's loader so it can be rebuilt; a null written by
    // writeParcelable reads back as null.
    loginLink.nextLink = (Uri) parcel.readParcelable(LoginLink$$Parcelable.class.getClassLoader());
    // Booleans travel as 1 or 0, and only 1 reads back as true.
    loginLink.showToolbarLogo = (parcel.readInt()) == 1;
    loginLink.metricsPath = parcel.readString();
    loginLink.id = parcel.readString();
    loginLink.title = parcel.readString();
    loginLink.source = parcel.readString();
    loginLink.titleFree = parcel.readString();
    loginLink.isHomeLink = (parcel.readInt()) == 1;
    return loginLink;
  }

  private void writeLoginLink(LoginLink loginLink, Parcel parcel, int parcelableFlags) {
    parcel.writeParcelable(loginLink.nextLink, parcelableFlags);
    parcel.writeInt(((loginLink.showToolbarLogo)?1:0));
    parcel.writeString(loginLink.metricsPath);
    parcel.writeString(loginLink.id);
    parcel.writeString(loginLink.title);
    parcel.writeString(loginLink.source);
    parcel.writeString(loginLink.titleFree);
    parcel.writeInt(((loginLink.isHomeLink)?1:0));
  }

  public int describeContents() {
    return  0;
  }

  public LoginLink getParcel() {
    return loginLink;
  }

}
