/*
 * Wraps a Region so it can travel in a Parcel. writeToParcel writes a presence marker (-1 for
 * null, 1 otherwise) and then height, width, y and x as ints. The Parcel constructor reads them
 * back in that same order. getParcel returns either the Region given to the constructor or the
 * rebuilt one.
 */
package com.obvimex.chimp.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Region$$Parcelable implements Parcelable, ParcelWrapper<com.obvimex.chimp.ui.model.Region> {

	private com.obvimex.chimp.ui.model.Region region;

	public Region$$Parcelable(Parcel parcel) {
		// Any marker other than -1 is taken to mean that four ints follow.
		region = parcel.readInt() == -1 ? null : readRegion(parcel);
	}

	private com.obvimex.chimp.ui.model.Region readRegion(Parcel parcel) {
		com.obvimex.chimp.ui.model.Region region;
		region = new com.obvimex.chimp.ui.model.Region();
		region.height = parcel.readInt();
		region.width = parcel.readInt();
		region.y = parcel.readInt();
		region.x = parcel.readInt();
		return region;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		if (region == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeRegion(region , parcel, flags);
		}
	}

	private void writeRegion(com.obvimex.chimp.ui.model.Region region, Parcel parcel, int flags) {
		parcel.writeInt(region.height);
		parcel.writeInt(region.width);
		parcel.writeInt(region.y);
		parcel.writeInt(region.x);
	}

	public Region$$Parcelable(com.obvimex.chimp.ui.model.Region region) {
		this.region = region;
	}

	@Override
	public com.obvimex.chimp.ui.model.Region getParcel() {
		return region;
	}

	public static final Region$$Parcelable$Creator CREATOR = new Region$$Parcelable$Creator();
}
