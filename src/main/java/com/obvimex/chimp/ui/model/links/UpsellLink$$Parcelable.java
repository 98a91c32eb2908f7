/*
 * Carries an UpsellLink across an Android Parcel as a Parceler ParcelWrapper. writeToParcel writes
 * a presence flag and then each field in a fixed order. The Parcel constructor reads them back in
 * that same order, so the two private helpers must always change together. getParcel hands the
 * wrapped link back to callers.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.ui.viewmodel.UpsellVM;

import org.parceler.ParcelWrapper;

public class UpsellLink$$Parcelable
    implements Parcelable, ParcelWrapper<com.obvimex.chimp.ui.model.links.UpsellLink> {

  public static final UpsellLink$$Parcelable$Creator$$64 CREATOR = new UpsellLink$$Parcelable$Creator$$64();
  private UpsellLink upsellLink;

  public UpsellLink$$Parcelable(Parcel parcel) {
    // A leading -1 marks a null link written by writeToParcel, and any other value means the
    // fields follow.
    upsellLink = parcel.readInt() == -1 ? null : readcom_vessel_chimp_ui_model_links_UpsellLink(parcel);
  }

  public UpsellLink$$Parcelable(UpsellLink link) {
    upsellLink = link;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (upsellLink == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_vessel_chimp_ui_model_links_UpsellLink(upsellLink, parcel, flags);
    }
  }

  private UpsellLink readcom_vessel_chimp_ui_model_links_UpsellLink(Parcel parcel) {
    UpsellLink link = new UpsellLink();
    String step = parcel.readString();
    // The step is stored by its enum name, and a name with no matching constant makes valueOf
    // throw IllegalArgumentException.
    link.startingStep = step == null ? null : (UpsellVM.Step.valueOf(step));
    link.source = parcel.readString();
    link.method = parcel.readString();
    link.nextLink = (Uri) parcel.readParcelable(UpsellLink$$Parcelable.class.getClassLoader());
    // Booleans are stored as ints, so 1 reads back as true and anything else as false.
    link.showToolbarLogo = parcel.readInt() == 1;
    link.metricsPath = parcel.readString();
    link.id = parcel.readString();
    link.title = parcel.readString();
    // Link declares its own source field, hidden by UpsellLink.source
    ((Link) link).source = parcel.readString();
    link.titleFree = parcel.readString();
    link.isHomeLink = parcel.readInt() == 1;
    return link;
  }

  private void writecom_vessel_chimp_ui_model_links_UpsellLink(UpsellLink link, Parcel parcel, int flags) {
    parcel.writeString(link.startingStep == null ? null : link.startingStep.name());
    parcel.writeString(link.source);
    parcel.writeString(link.method);
    parcel.writeParcelable(link.nextLink, flags);
    parcel.writeInt(link.showToolbarLogo ? 1 : 0);
    parcel.writeString(link.metricsPath);
    parcel.writeString(link.id);
    parcel.writeString(link.title);
    // This writes the slot the reader fills through the Link cast, which keeps the two source
    // fields distinct.
    parcel.writeString(((Link) link).source);
    parcel.writeString(link.titleFree);
    parcel.writeInt(link.isHomeLink ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override public UpsellLink getParcel() {
    return upsellLink;
  }
}
