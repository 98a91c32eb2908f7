/*
 * Carries a NotificationSettingsLink through an Android Parcel by wrapping it. writeToParcel
 * writes a presence marker and then each field, starting with the nextLink Uri and the toolbar
 * flag, followed by the shared strings and the home flag. The Parcel constructor, reached through
 * CREATOR, reads them back in the same order into a new NotificationSettingsLink. getParcel
 * returns that link, or null if the marker was -1. Adding a field means adding it at the same
 * position in both private helpers, or every later read is shifted.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NotificationSettingsLink$$Parcelable implements Parcelable, ParcelWrapper<NotificationSettingsLink> {

  private NotificationSettingsLink notificationSettingsLink;

  public NotificationSettingsLink$$Parcelable(NotificationSettingsLink notificationSettingsLink) {
    this.notificationSettingsLink = notificationSettingsLink;
  }

  public NotificationSettingsLink$$Parcelable(Parcel parcel) {
    // Only -1 means null; any other value is treated as present.
    boolean notificationSettingsLink$$isNull = (parcel.readInt()) == (-1);
    this.notificationSettingsLink = ((notificationSettingsLink$$isNull)?(null):readNotificationSettingsLink(parcel));
  }

  public static final NotificationSettingsLinkParcelableCreator CREATOR = new NotificationSettingsLinkParcelableCreator();

  public void writeToParcel(Parcel parcel, int parcelableFlags) {
    boolean notificationSettingsLink$$isNull = this.notificationSettingsLink == null;
    if (notificationSettingsLink$$isNull) {
      // Only the marker is written for a null link, matching the reading constructor, which then
      // reads nothing more.
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeNotificationSettingsLink(notificationSettingsLink, parcel, parcelableFlags);
    }
  }

  private NotificationSettingsLink readNotificationSettingsLink(Parcel parcel) {
    NotificationSettingsLink notificationSettingsLink = new NotificationSettingsLink();
    // The Uri is read with this class's loader; a null Uri written below reads back as null.
    notificationSettingsLink.nextLink = (Uri) parcel.readParcelable(NotificationSettingsLink$$Parcelable.class.getClassLoader());
    // Booleans are stored as 1 or 0, so only 1 gives true.
    notificationSettingsLink.showToolbarLogo = (parcel.readInt()) == 1;
    notificationSettingsLink.metricsPath = parcel.readString();
    notificationSettingsLink.id = parcel.readString();
    notificationSettingsLink.title = parcel.readString();
    notificationSettingsLink.source = parcel.readString();
    notificationSettingsLink.titleFree = parcel.readString();
    notificationSettingsLink.isHomeLink = (parcel.readInt()) == 1;
    return notificationSettingsLink;
  }

  private void writeNotificationSettingsLink(NotificationSettingsLink notificationSettingsLink, Parcel parcel, int parcelableFlags) {
    // Written first so the reader can take the Uri before any of the strings.
    parcel.writeParcelable(notificationSettingsLink.nextLink, parcelableFlags);
    parcel.writeInt(((notificationSettingsLink.showToolbarLogo)?1:0));
    parcel.writeString(notificationSettingsLink.metricsPath);
    parcel.writeString(notificationSettingsLink.id);
    parcel.writeString(notificationSettingsLink.title);
    parcel.writeString(notificationSettingsLink.source);
    parcel.writeString(notificationSettingsLink.titleFree);
    parcel.writeInt(((notificationSettingsLink.isHomeLink)?1:0));
  }

  public int describeContents() {
    return  0;
  }

  public NotificationSettingsLink getParcel() {
    return notificationSettingsLink;
  }

}
