/*
 * Carries a LogoutLink through an Android Parcel by wrapping it. writeToParcel writes a -1 or 1
 * presence marker and then the link's fields. The Parcel constructor, reached through CREATOR,
 * reads them back into a new LogoutLink. Unlike the screen links, no Uri or toolbar flag is
 * written, only five strings and one boolean. The two private helpers must keep the same field
 * order.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LogoutLink$$Parcelable implements Parcelable, ParcelWrapper<LogoutLink> {

  private LogoutLink logoutLink;

  public LogoutLink$$Parcelable(LogoutLink logoutLink) {
    this.logoutLink = logoutLink;
  }

  public LogoutLink$$Parcelable(Parcel parcel) {
    // A -1 marker yields a null link, and no fields are read.
    boolean logoutLink$$isNull = (parcel.readInt()) == (-1);
    this.logoutLink = ((logoutLink$$isNull)?(null):readLogoutLink(parcel));
  }

  public static final LogoutLinkParcelableCreator CREATOR = new LogoutLinkParcelableCreator();

  public void writeToParcel(Parcel parcel, int parcelableFlags) {
    boolean logoutLink$$isNull = this.logoutLink == null;
    if (logoutLink$$isNull) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeLogoutLink(logoutLink, parcel, parcelableFlags);
    }
  }

  private LogoutLink readLogoutLink(Parcel parcel) {
    LogoutLink logoutLink = new LogoutLink();
    logoutLink.metricsPath = parcel.readString();
    logoutLink.id = parcel.readString();
    logoutLink.title = parcel.readString();
    logoutLink.source = parcel.readString();
    logoutLink.titleFree = parcel.readString();
    // Written as 1 or 0, so only 1 gives true.
    logoutLink.isHomeLink = (parcel.readInt()) == 1;
    return logoutLink;
  }

  private void writeLogoutLink(LogoutLink logoutLink, Parcel parcel, int parcelableFlags) {
    parcel.writeString(logoutLink.metricsPath);
    parcel.writeString(logoutLink.id);
    parcel.writeString(logoutLink.title);
    parcel.writeString(logoutLink.source);
    parcel.writeString(logoutLink.titleFree);
    parcel.writeInt(((logoutLink.isHomeLink)?1:0));
  }

  public int describeContents() {
    return  0;
  }

  public LogoutLink getParcel() {
    return logoutLink;
  }

}
