/*
 * Wraps a SortOption for Android parceling: a presence flag, -1 for null or 1 otherwise, followed
 * by the title and value strings. readSortOption mirrors writeSortOption, so the two methods must
 * keep the same field order.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SortOption$$Parcelable
		implements Parcelable, ParcelWrapper<SortOption>
{

	private SortOption option;

	public SortOption$$Parcelable(Parcel parcel) {
		option = parcel.readInt() == -1 ? null : readSortOption(parcel);
	}

	public SortOption$$Parcelable(SortOption sortOption) {
		option = sortOption;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (option == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeSortOption(option, parcel, flags);
		}
	}

	private SortOption readSortOption(Parcel parcel){
		SortOption option = new SortOption();
		// title comes before value, matching writeSortOption.
		option.title = parcel.readString();
		option.value = parcel.readString();
		return option;
	}

	private void writeSortOption(SortOption option, Parcel parcel, int flags){
		parcel.writeString(option.title);
		parcel.writeString(option.value);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public SortOption getParcel() {
		return option;
	}

	public static final SortOption$$Parcelable$Creator$$21 CREATOR = new SortOption$$Parcelable$Creator$$21();
}
