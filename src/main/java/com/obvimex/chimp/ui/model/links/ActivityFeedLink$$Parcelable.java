/*
 * Wraps an ActivityFeedLink for a Parcel. A -1 or 1 marker records null or present, and then
 * nextLink, showToolbarLogo, metricsPath, id, title, source, titleFree and isHomeLink are written.
 * The Parcel constructor rebuilds a new link by reading them in exactly that order. Unlike
 * AccountLink, no path is written, so each write and read list must stay aligned with its own
 * class.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ActivityFeedLink$$Parcelable implements Parcelable, ParcelWrapper<com.obvimex.chimp.ui.model.links.ActivityFeedLink> {

	private com.obvimex.chimp.ui.model.links.ActivityFeedLink activityFeedLink;

	public ActivityFeedLink$$Parcelable(Parcel parcel) {
		activityFeedLink = parcel.readInt() == -1 ? null : readActivityFeedLink(parcel);
	}

	private com.obvimex.chimp.ui.model.links.ActivityFeedLink readActivityFeedLink(Parcel parcel) {
		com.obvimex.chimp.ui.model.links.ActivityFeedLink activityFeedLink;
		activityFeedLink = new com.obvimex.chimp.ui.model.links.ActivityFeedLink();
		// nextLink is a Uri and is read back with this class's class loader.
		activityFeedLink.nextLink = (Uri) parcel.readParcelable(ActivityFeedLink$$Parcelable.class.getClassLoader());
		// Stored as 1 or 0; only 1 restores true.
		activityFeedLink.showToolbarLogo = parcel.readInt() == 1;
		activityFeedLink.metricsPath = parcel.readString();
		activityFeedLink.id = parcel.readString();
		activityFeedLink.title = parcel.readString();
		activityFeedLink.source = parcel.readString();
		activityFeedLink.titleFree = parcel.readString();
		activityFeedLink.isHomeLink = parcel.readInt() == 1;
		return activityFeedLink;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		// A null link writes only the -1 marker and no fields.
		if (activityFeedLink == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeActivityFeedLink(activityFeedLink , parcel, flags);
		}
	}

	private void writeActivityFeedLink(com.obvimex.chimp.ui.model.links.ActivityFeedLink activityFeedLink, Parcel parcel, int flags) {
		parcel.writeParcelable(activityFeedLink.nextLink, flags);
		parcel.writeInt(activityFeedLink.showToolbarLogo ? 1 : 0);
		parcel.writeString(activityFeedLink.metricsPath);
		parcel.writeString(activityFeedLink.id);
		parcel.writeString(activityFeedLink.title);
		parcel.writeString(activityFeedLink.source);
		parcel.writeString(activityFeedLink.titleFree);
		parcel.writeInt(activityFeedLink.isHomeLink ? 1 : 0);
	}

	public ActivityFeedLink$$Parcelable(com.obvimex.chimp.ui.model.links.ActivityFeedLink activityFeedLink) {
		this.activityFeedLink = activityFeedLink;
	}

	@Override
	public com.obvimex.chimp.ui.model.links.ActivityFeedLink getParcel() {
		return activityFeedLink;
	}

	public static final ActivityFeedLink$$Parcelable$Creator CREATOR = new ActivityFeedLink$$Parcelable$Creator();
}
