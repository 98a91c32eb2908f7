/*
 * Parcels a TagType as a null flag followed by its long id and its string name. The Parcel
 * constructor reads them back in that order, and CREATOR lets Android rebuild the wrapper.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TagType$$Parcelable
		implements Parcelable, ParcelWrapper<TagType>
{

	private TagType tagType;

	public TagType$$Parcelable(Parcel parcel) {
		tagType = parcel.readInt() == -1 ? null : readTagType(parcel);
	}

	public TagType$$Parcelable(TagType tagType$) {
		tagType = tagType$;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (tagType == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeTagType(tagType, parcel, flags);
		}
	}

	private TagType readTagType(Parcel parcel){
		TagType type = new TagType();
		// id is a primitive long, so it is always written and needs no flag of its own, while
		// Parcel strings carry null by themselves.
		type.id = parcel.readLong();
		type.name = parcel.readString();
		return type;
	}

	private void writeTagType(TagType type, Parcel parcel, int flags){
		parcel.writeLong(type.id);
		parcel.writeString(type.name);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public TagType getParcel() {
		return tagType;
	}

	public static final TagType$$Parcelable$Creator$$24 CREATOR = new TagType$$Parcelable$Creator$$24();
}
