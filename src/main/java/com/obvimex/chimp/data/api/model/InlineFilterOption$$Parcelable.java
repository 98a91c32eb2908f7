/*
 * Parcels an InlineFilterOption for Android by writing a presence marker, then its title and a
 * size-prefixed map of string pairs, and rebuilding it by reading them in the same order. The
 * Parcel constructor, reached through the creator, does the reading; writeToParcel does the
 * writing; getParcel hands back the wrapped option.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelWrapper;

/**
 * Class to wrap InlineFilterOption for extending Parcelable
 *
 * @see InlineFilterOption
 */
public class InlineFilterOption$$Parcelable implements Parcelable, ParcelWrapper<InlineFilterOption> {
	private InlineFilterOption inlineFilterOption;
	/**
	 * Static creator that Android looks up to rebuild instances from a Parcel.
	 */
	public static final InlineFilterOptionParcelableCreator CREATOR = (new InlineFilterOptionParcelableCreator());

	public InlineFilterOption$$Parcelable (Parcel parcel) {
		super();
		// Any marker other than -1 means an option follows, since writeToParcel writes 1 when one
		// is present.
		this.inlineFilterOption = (parcel.readInt() == -1?null:this.readInlineFilterOption(parcel));
	}

	@Override public int describeContents() {
		return 0;
	}

	public InlineFilterOption$$Parcelable (InlineFilterOption inlineFilterOption) {
		super();
		this.inlineFilterOption = inlineFilterOption;
	}

	@Override public void writeToParcel (Parcel parcel, int flags) {
		if (this.inlineFilterOption == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			this.writeInlineFilterOption(this.inlineFilterOption, parcel, flags);
		}
	}

	private InlineFilterOption readInlineFilterOption (Parcel parcel) {
		InlineFilterOption inlineFilterOption;
		inlineFilterOption = new InlineFilterOption();
		inlineFilterOption.title = parcel.readString();
		HashMap<java.lang.String, java.lang.String> filterParams;
		filterParams = null;
		// A negative size stands for a null map, and zero gives an empty HashMap, so an option
		// built with the default empty map comes back with an empty map that still compares equal.
		int filterParamsSize = parcel.readInt();
		if (filterParamsSize < 0) {
			filterParams = null;
		} else {
			filterParams = new HashMap<java.lang.String, java.lang.String>();
			for (int filterParamsIndex = 0; filterParamsIndex<filterParamsSize; filterParamsIndex ++) {
				java.lang.String filterParamsElementKey;
				filterParamsElementKey = parcel.readString();
				java.lang.String filterParamsElementValue;
				filterParamsElementValue = parcel.readString();
				filterParams.put(filterParamsElementKey, filterParamsElementValue);
			}
		}
		inlineFilterOption.filterParams = filterParams;
		return inlineFilterOption;
	}

	private void writeInlineFilterOption (InlineFilterOption inlineFilterOption, Parcel parcel, int flags) {
		// Field order here must match readInlineFilterOption exactly: the title, then the size or
		// -1, then a key and a value for each entry.
		parcel.writeString(inlineFilterOption.title);
		if (inlineFilterOption.filterParams == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(inlineFilterOption.filterParams.size());
			for (Map.Entry<java.lang.String, java.lang.String> e: inlineFilterOption.filterParams.entrySet()) {
				parcel.writeString(e.getKey());
				parcel.writeString(e.getValue());
			}
		}
	}

	@Override public InlineFilterOption getParcel() {
		return this.inlineFilterOption;
	}

}
