/*
 * Parcels a Source for Android. The wrapper writes -1 or 1 to mark a null Source. writeSource then
 * emits id, height, location, width, name, bitrate, contentType and sourceUrl in that order, and
 * readSource consumes them in the same order. Each nullable Integer field gets its own flag, so
 * null survives the round trip.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Source$$Parcelable
		implements Parcelable, ParcelWrapper<Source>
{

	private Source source;

	public Source$$Parcelable(Parcel parcel) {
		source = parcel.readInt() == -1 ? null : readSource(parcel);
	}

	public Source$$Parcelable(Source source$) {
		source = source$;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (source == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeSource(source, parcel, flags);
		}
	}

	private Source readSource(Parcel parcel) {
		Source source = new Source();
		source.id = parcel.readLong();
		// Reads the flag, then reads the value only if the flag is non-negative; the ternary of
		// null and int has type Integer, so the null branch is never unboxed. E.g. -1 gives null,
		// and 1 followed by 720 gives 720.
		source.height = ((Integer) (parcel.readInt() < 0 ? null : parcel.readInt()));
		source.location = parcel.readString();
		source.width = ((Integer) (parcel.readInt() < 0 ? null : parcel.readInt()));
		source.name = parcel.readString();
		source.bitrate = ((Integer) (parcel.readInt() < 0 ? null : parcel.readInt()));
		source.contentType = parcel.readString();
		source.sourceUrl = parcel.readString();
		return source;
	}

	private void writeSource(Source source, Parcel parcel, int flags) {
		parcel.writeLong(source.id);
		// A null Integer writes only -1, while a set value writes 1 and then the int, the two-slot
		// layout readSource expects.
		if (source.height == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(((Integer) source.height).intValue());
		}
		parcel.writeString(source.location);
		if (source.width == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(((Integer) source.width).intValue());
		}
		parcel.writeString(source.name);
		if (source.bitrate == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(((Integer) source.bitrate).intValue());
		}
		parcel.writeString(source.contentType);
		parcel.writeString(source.sourceUrl);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Source getParcel() {
		return source;
	}

	public static final Source$$Parcelable$Creator$$22 CREATOR = new Source$$Parcelable$Creator$$22();
}
