/*
 * Carries a ProfileScreenLink through an Android Parcel by wrapping it. writeToParcel writes a
 * presence marker, then the redirect flag, the nextLink Uri, the toolbar flag, five strings and
 * the home flag. The Parcel constructor, reached through CREATOR, reads them back in that order
 * into a new ProfileScreenLink. Because redirect comes first, its position must match in both
 * helpers, or the Uri would be read from the wrong bytes.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ProfileScreenLink$$Parcelable implements Parcelable, ParcelWrapper<ProfileScreenLink> {

  private ProfileScreenLink profileScreenLink;

  public ProfileScreenLink$$Parcelable(ProfileScreenLink profileScreenLink) {
    this.profileScreenLink = profileScreenLink;
  }

  public ProfileScreenLink$$Parcelable(Parcel parcel) {
    // Only -1 means null; other values lead to reading the fields.
    boolean profileScreenLink$$isNull = (parcel.readInt()) == (-1);
    this.profileScreenLink = ((profileScreenLink$$isNull)?(null):readProfileScreenLink(parcel));
  }

  public static final ProfileScreenLinkParcelableCreator CREATOR = new ProfileScreenLinkParcelableCreator();

  public void writeToParcel(Parcel parcel, int parcelableFlags) {
    boolean profileScreenLink$$isNull = this.profileScreenLink == null;
    if (profileScreenLink$$isNull) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeProfileScreenLink(profileScreenLink, parcel, parcelableFlags);
    }
  }

  private ProfileScreenLink readProfileScreenLink(Parcel parcel) {
    ProfileScreenLink profileScreenLink = new ProfileScreenLink();
    // redirect written as true comes back as 1, so it stays true; false is written as 0 and reads
    // back as false.
    profileScreenLink.redirect = (parcel.readInt()) == 1;
    // Read with this class's loader; a null Uri round-trips as null.
    profileScreenLink.nextLink = (Uri) parcel.readParcelable(ProfileScreenLink$$Parcelable.class.getClassLoader());
    profileScreenLink.showToolbarLogo = (parcel.readInt()) == 1;
    profileScreenLink.metricsPath = parcel.readString();
    profileScreenLink.id = parcel.readString();
    profileScreenLink.title = parcel.readString();
    profileScreenLink.source = parcel.readString();
    profileScreenLink.titleFree = parcel.readString();
    profileScreenLink.isHomeLink = (parcel.readInt()) == 1;
    return profileScreenLink;
  }

  private void writeProfileScreenLink(ProfileScreenLink profileScreenLink, Parcel parcel, int parcelableFlags) {
    // Written before the Uri to match the order readProfileScreenLink expects.
    parcel.writeInt(((profileScreenLink.redirect)?1:0));
    parcel.writeParcelable(profileScreenLink.nextLink, parcelableFlags);
    parcel.writeInt(((profileScreenLink.showToolbarLogo)?1:0));
    parcel.writeString(profileScreenLink.metricsPath);
    parcel.writeString(profileScreenLink.id);
    parcel.writeString(profileScreenLink.title);
    parcel.writeString(profileScreenLink.source);
    parcel.writeString(profileScreenLink.titleFree);
    parcel.writeInt(((profileScreenLink.isHomeLink)?1:0));
  }

  public int describeContents() {
    return  0;
  }

  public ProfileScreenLink getParcel() {
    return profileScreenLink;
  }

}
