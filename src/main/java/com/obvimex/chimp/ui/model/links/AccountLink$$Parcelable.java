/*
 * Wraps an AccountLink for a Parcel. A -1 or 1 marker records null or present, and then the fields
 * follow: path, nextLink, showToolbarLogo, metricsPath, id, title, source, titleFree and
 * isHomeLink. Reading creates a fresh AccountLink and fills those fields in the same order, so the
 * two lists must change together or later fields are read from the wrong positions.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AccountLink$$Parcelable implements Parcelable, ParcelWrapper<com.obvimex.chimp.ui.model.links.AccountLink> {

	private com.obvimex.chimp.ui.model.links.AccountLink accountLink;

	public AccountLink$$Parcelable(Parcel parcel) {
		accountLink = parcel.readInt() == -1 ? null : readAccountLink(parcel);
	}

	private com.obvimex.chimp.ui.model.links.AccountLink readAccountLink(Parcel parcel) {
		com.obvimex.chimp.ui.model.links.AccountLink accountLink;
		// The constructor's preset title and path are overwritten by whatever was written, even
		// null.
		accountLink = new com.obvimex.chimp.ui.model.links.AccountLink();
		accountLink.path = parcel.readString();
		accountLink.nextLink = (Uri) parcel.readParcelable(AccountLink$$Parcelable.class.getClassLoader());
		// Booleans travel as ints, 1 for true and 0 for false; any value other than 1 reads back
		// as false.
		accountLink.showToolbarLogo = parcel.readInt() == 1;
		accountLink.metricsPath = parcel.readString();
		accountLink.id = parcel.readString();
		accountLink.title = parcel.readString();
		accountLink.source = parcel.readString();
		accountLink.titleFree = parcel.readString();
		accountLink.isHomeLink = parcel.readInt() == 1;
		return accountLink;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		if (accountLink == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeAccountLink(accountLink , parcel, flags);
		}
	}

	private void writeAccountLink(com.obvimex.chimp.ui.model.links.AccountLink accountLink, Parcel parcel, int flags) {
		parcel.writeString(accountLink.path);
		parcel.writeParcelable(accountLink.nextLink, flags);
		parcel.writeInt(accountLink.showToolbarLogo ? 1 : 0);
		parcel.writeString(accountLink.metricsPath);
		parcel.writeString(accountLink.id);
		parcel.writeString(accountLink.title);
		parcel.writeString(accountLink.source);
		parcel.writeString(accountLink.titleFree);
		parcel.writeInt(accountLink.isHomeLink ? 1 : 0);
	}

	public AccountLink$$Parcelable(com.obvimex.chimp.ui.model.links.AccountLink accountLink) {
		this.accountLink = accountLink;
	}

	@Override
	public com.obvimex.chimp.ui.model.links.AccountLink getParcel() {
		return accountLink;
	}

	public static final AccountLink$$Parcelable$Creator CREATOR = new AccountLink$$Parcelable$Creator();
}
