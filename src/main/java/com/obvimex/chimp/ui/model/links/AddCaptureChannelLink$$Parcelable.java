/*
 * Wraps an AddCaptureChannelLink for a Parcel. After the -1 or 1 marker for the link itself,
 * captureId goes first with its own marker, followed by nextLink, showToolbarLogo, metricsPath,
 * id, title, source, titleFree and isHomeLink. Reading rebuilds the link by consuming values in
 * the same order. A present captureId adds one string to the stream: marker 1 then the id. A null
 * captureId adds only -1.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.model.capture.CaptureId;

import org.parceler.ParcelWrapper;

public class AddCaptureChannelLink$$Parcelable implements Parcelable, ParcelWrapper<com.obvimex.chimp.ui.model.links.AddCaptureChannelLink> {

	private com.obvimex.chimp.ui.model.links.AddCaptureChannelLink addCaptureChannelLink;

	public AddCaptureChannelLink$$Parcelable(Parcel parcel) {
		addCaptureChannelLink = parcel.readInt() == -1 ? null : readAddCaptureChannelLink(parcel);
	}

	private com.obvimex.chimp.ui.model.links.AddCaptureChannelLink readAddCaptureChannelLink(Parcel parcel) {
		com.obvimex.chimp.ui.model.links.AddCaptureChannelLink addCaptureChannelLink;
		addCaptureChannelLink = new com.obvimex.chimp.ui.model.links.AddCaptureChannelLink();
		// The nested marker decides whether a CaptureId string follows; any value other than -1
		// means one does.
		addCaptureChannelLink.captureId = parcel.readInt() == -1 ? null : readCaptureId(parcel);
		addCaptureChannelLink.nextLink = (Uri) parcel.readParcelable(AddCaptureChannelLink$$Parcelable.class.getClassLoader());
		addCaptureChannelLink.showToolbarLogo = parcel.readInt() == 1;
		addCaptureChannelLink.metricsPath = parcel.readString();
		addCaptureChannelLink.id = parcel.readString();
		addCaptureChannelLink.title = parcel.readString();
		addCaptureChannelLink.source = parcel.readString();
		addCaptureChannelLink.titleFree = parcel.readString();
		addCaptureChannelLink.isHomeLink = parcel.readInt() == 1;
		return addCaptureChannelLink;
	}

	/**
	 * Only the id string is carried; a CaptureId is rebuilt from it alone.
	 */
	private CaptureId readCaptureId(Parcel parcel) {
		CaptureId captureId;
		captureId = new CaptureId();
		captureId.id = parcel.readString();
		return captureId;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		if (addCaptureChannelLink == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeAddCaptureChannelLink(addCaptureChannelLink , parcel, flags);
		}
	}

	private void writeAddCaptureChannelLink(com.obvimex.chimp.ui.model.links.AddCaptureChannelLink addCaptureChannelLink, Parcel parcel, int flags) {
		// captureId must be written before nextLink because the reader consumes it first.
		if (addCaptureChannelLink.captureId == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeCaptureId(addCaptureChannelLink.captureId , parcel, flags);
		}
		parcel.writeParcelable(addCaptureChannelLink.nextLink, flags);
		parcel.writeInt(addCaptureChannelLink.showToolbarLogo ? 1 : 0);
		parcel.writeString(addCaptureChannelLink.metricsPath);
		parcel.writeString(addCaptureChannelLink.id);
		parcel.writeString(addCaptureChannelLink.title);
		parcel.writeString(addCaptureChannelLink.source);
		parcel.writeString(addCaptureChannelLink.titleFree);
		parcel.writeInt(addCaptureChannelLink.isHomeLink ? 1 : 0);
	}

	private void writeCaptureId(CaptureId captureId, Parcel parcel, int flags) {
		parcel.writeString(captureId.id);
	}

	public AddCaptureChannelLink$$Parcelable(com.obvimex.chimp.ui.model.links.AddCaptureChannelLink addCaptureChannelLink) {
		this.addCaptureChannelLink = addCaptureChannelLink;
	}

	@Override
	public com.obvimex.chimp.ui.model.links.AddCaptureChannelLink getParcel() {
		return addCaptureChannelLink;
	}

	public static final AddCaptureChannelLink$$Parcelable$Creator CREATOR = new AddCaptureChannelLink$$Parcelable$Creator();
}
