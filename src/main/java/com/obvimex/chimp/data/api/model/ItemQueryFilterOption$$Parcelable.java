/*
 * Parcels an ItemQueryFilterOption and its nested GenericQuery for Android. Writing goes through
 * writeToParcel, writeItemQueryFilterOption and writeGenericQuery; reading mirrors that path from
 * the Parcel constructor through readItemQueryFilterOption and readGenericQuery. Each nullable
 * level gets its own marker, -1 for null and 1 or a size otherwise, so reads must consume values
 * in exactly the order they were written.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.model.query.GenericQuery;

import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelWrapper;

/**
 * Class to wrap ItemQueryFilterOption for extending Parcelable
 *
 * @see ItemQueryFilterOption
 */
public class ItemQueryFilterOption$$Parcelable implements Parcelable, ParcelWrapper<ItemQueryFilterOption> {
	private ItemQueryFilterOption itemQueryFilterOption;
	public static final ItemQueryFilterOptionParcelableCreator CREATOR = (new ItemQueryFilterOptionParcelableCreator());

	public ItemQueryFilterOption$$Parcelable (Parcel parcel) {
		super();
		// The outer marker covers the whole option; the query carries a separate marker inside it.
		this.itemQueryFilterOption = (parcel.readInt() == -1?null:this.readItemQueryFilterOption(parcel));
	}

	@Override public int describeContents() {
		return 0;
	}

	public ItemQueryFilterOption$$Parcelable (ItemQueryFilterOption itemQueryFilterOption) {
		super();
		this.itemQueryFilterOption = itemQueryFilterOption;
	}

	@Override public void writeToParcel (Parcel parcel, int flags) {
		if (this.itemQueryFilterOption == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			this.writeItemQueryFilterOption(this.itemQueryFilterOption, parcel, flags);
		}
	}

	private ItemQueryFilterOption readItemQueryFilterOption (Parcel parcel) {
		ItemQueryFilterOption itemQueryFilterOption;
		itemQueryFilterOption = new ItemQueryFilterOption();
		itemQueryFilterOption.param = parcel.readString();
		GenericQuery query;
		query = null;
		int queryCheck = parcel.readInt();
		// Only -1 means there is no query, matching the -1 written for a null query.
		if (queryCheck == -1) {
			query = null;
		} else {
			query = this.readGenericQuery(parcel);
		}
		itemQueryFilterOption.query = query;
		return itemQueryFilterOption;
	}

	private GenericQuery readGenericQuery (Parcel parcel) {
		GenericQuery genericQuery;
		genericQuery = new GenericQuery();
		// The boolean travels as an int: 1 reads back as true and any other value as false.
		genericQuery.requireUser = parcel.readInt() == 1;
		genericQuery.path = parcel.readString();
		HashMap<java.lang.String, java.lang.String> params;
		params = null;
		int paramsSize = parcel.readInt();
		// A negative size means the params map was null; zero yields an empty HashMap.
		if (paramsSize < 0) {
			params = null;
		} else {
			params = new HashMap<java.lang.String, java.lang.String>();
			for (int paramsIndex = 0; paramsIndex<paramsSize; paramsIndex ++) {
				java.lang.String paramsElementKey;
				paramsElementKey = parcel.readString();
				java.lang.String paramsElementValue;
				paramsElementValue = parcel.readString();
				params.put(paramsElementKey, paramsElementValue);
			}
		}
		genericQuery.params = params;
		return genericQuery;
	}

	private void writeItemQueryFilterOption (ItemQueryFilterOption itemQueryFilterOption, Parcel parcel, int flags) {
		// The param string is written before the query marker because readItemQueryFilterOption
		// reads it first.
		parcel.writeString(itemQueryFilterOption.param);
		GenericQuery query = itemQueryFilterOption.query;
		if (query == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			this.writeGenericQuery(query, parcel, flags);
		}
	}

	private void writeGenericQuery (GenericQuery genericQuery, Parcel parcel, int flags) {
		parcel.writeInt(genericQuery.requireUser ? 1 : 0);
		parcel.writeString(genericQuery.path);
		if (genericQuery.params == null) {
			parcel.writeInt(-1);
		} else {
			// Example: params {a=1, b=2} is written as 2, then a, 1, b, 2 in the map's iteration
			// order, and read back into a HashMap holding the same pairs.
			parcel.writeInt(genericQuery.params.size());
			for (Map.Entry<java.lang.String, java.lang.String> e: genericQuery.params.entrySet()) {
				parcel.writeString(e.getKey());
				parcel.writeString(e.getValue());
			}
		}
	}

	@Override public ItemQueryFilterOption getParcel() {
		return this.itemQueryFilterOption;
	}

}
