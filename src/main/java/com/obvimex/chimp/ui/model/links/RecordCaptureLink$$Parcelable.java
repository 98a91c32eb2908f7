/*
 * Carries a RecordCaptureLink through an Android Parcel by wrapping it. The link's CaptureId goes
 * first with its own -1 or 1 marker, so a link and its capture id can each be null independently.
 * Then come the Uri, the toolbar flag, five strings and the home flag. The Parcel constructor,
 * reached through CREATOR, reads everything back in the same order. Only the CaptureId's id string
 * travels, so readCaptureId builds a new CaptureId and sets just that field.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.model.capture.CaptureId;

import org.parceler.ParcelWrapper;

public class RecordCaptureLink$$Parcelable implements Parcelable, ParcelWrapper<RecordCaptureLink> {

  private RecordCaptureLink recordCaptureLink;

  public RecordCaptureLink$$Parcelable(RecordCaptureLink recordCaptureLink) {
    this.recordCaptureLink = recordCaptureLink;
  }

  public RecordCaptureLink$$Parcelable(Parcel parcel) {
    boolean recordCaptureLink$$isNull = (parcel.readInt()) == (-1);
    // Only -1 gives a null link; otherwise readRecordCaptureLink consumes the rest.
    this.recordCaptureLink = ((recordCaptureLink$$isNull)?(null):readRecordCaptureLink(parcel));
  }

  public static final RecordCaptureLinkParcelableCreator CREATOR = new RecordCaptureLinkParcelableCreator();

  public void writeToParcel(Parcel parcel, int parcelableFlags) {
    boolean recordCaptureLink$$isNull = this.recordCaptureLink == null;
    if (recordCaptureLink$$isNull) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeRecordCaptureLink(recordCaptureLink, parcel, parcelableFlags);
    }
  }

  private RecordCaptureLink readRecordCaptureLink(Parcel parcel) {
    RecordCaptureLink recordCaptureLink = new RecordCaptureLink();
    // This second marker belongs to the capture id; for example, a link made with create(null)
    // writes -1 here, then continues with the Uri.
    boolean captureId$$isNull = (parcel.readInt()) == (-1);
    recordCaptureLink.captureId = ((captureId$$isNull)?(null):readCaptureId(parcel));
    recordCaptureLink.nextLink = (Uri) parcel.readParcelable(RecordCaptureLink$$Parcelable.class.getClassLoader());
    recordCaptureLink.showToolbarLogo = (parcel.readInt()) == 1;
    recordCaptureLink.metricsPath = parcel.readString();
    recordCaptureLink.id = parcel.readString();
    recordCaptureLink.title = parcel.readString();
    recordCaptureLink.source = parcel.readString();
    recordCaptureLink.titleFree = parcel.readString();
    recordCaptureLink.isHomeLink = (parcel.readInt()) == 1;
    return recordCaptureLink;
  }

  private CaptureId readCaptureId(Parcel parcel) {
    CaptureId captureId = new CaptureId();
    // A CaptureId from create() has no id set, so this reads back whatever writeString stored for
    // it, null included.
    captureId.id = parcel.readString();
    return captureId;
  }

  private void writeRecordCaptureLink(RecordCaptureLink recordCaptureLink, Parcel parcel, int parcelableFlags) {
    boolean captureId$$isNull = recordCaptureLink.captureId == null;
    // The nested marker must come before the Uri so that readRecordCaptureLink meets it first.
    if (captureId$$isNull) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // Only the id string is written, matching readCaptureId.
      writeCaptureId(recordCaptureLink.captureId, parcel, parcelableFlags);
    }
    parcel.writeParcelable(recordCaptureLink.nextLink, parcelableFlags);
    parcel.writeInt(((recordCaptureLink.showToolbarLogo)?1:0));
    parcel.writeString(recordCaptureLink.metricsPath);
    parcel.writeString(recordCaptureLink.id);
    parcel.writeString(recordCaptureLink.title);
    parcel.writeString(recordCaptureLink.source);
    parcel.writeString(recordCaptureLink.titleFree);
    parcel.writeInt(((recordCaptureLink.isHomeLink)?1:0));
  }

  private void writeCaptureId(CaptureId captureId, Parcel parcel, int parcelableFlags) {
    parcel.writeString(captureId.id);
  }

  public int describeContents() {
    return  0;
  }

  public RecordCaptureLink getParcel() {
    return recordCaptureLink;
  }

}
