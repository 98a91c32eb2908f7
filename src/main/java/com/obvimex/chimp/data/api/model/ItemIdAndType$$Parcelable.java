/*
 * Parcels an ItemIdAndType as a presence marker followed by its long id and type string, and
 * rebuilds it by reading them back in that order.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Class to wrap ItemIdAndType for extending Parcelable
 *
 * @see ItemIdAndType
 */
public class ItemIdAndType$$Parcelable implements Parcelable, ParcelWrapper<ItemIdAndType> {
	private ItemIdAndType itemIdAndType;
	/**
	 * Static creator that Android requires for rebuilding this wrapper.
	 */
	public static final ItemIdAndTypeParcelableCreator CREATOR = (new ItemIdAndTypeParcelableCreator());

	public ItemIdAndType$$Parcelable (Parcel parcel) {
		super();
		// A marker of -1 means the wrapped value was null; any other marker leads to reading the
		// fields.
		this.itemIdAndType = (parcel.readInt() == -1?null:this.readItemIdAndType(parcel));
	}

	@Override public int describeContents() {
		return 0;
	}

	public ItemIdAndType$$Parcelable (ItemIdAndType itemIdAndType) {
		super();
		this.itemIdAndType = itemIdAndType;
	}

	@Override public void writeToParcel (Parcel parcel, int flags) {
		if (this.itemIdAndType == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			this.writeItemIdAndType(this.itemIdAndType, parcel, flags);
		}
	}

	private ItemIdAndType readItemIdAndType (Parcel parcel) {
		ItemIdAndType itemIdAndType;
		itemIdAndType = new ItemIdAndType();
		// Reads must follow the write order in writeItemIdAndType, long first and then string, or
		// both fields would be read from the wrong positions.
		itemIdAndType.id = parcel.readLong();
		itemIdAndType.type = parcel.readString();
		return itemIdAndType;
	}

	private void writeItemIdAndType (ItemIdAndType itemIdAndType, Parcel parcel, int flags) {
		parcel.writeLong(itemIdAndType.id);
		parcel.writeString(itemIdAndType.type);
	}

	@Override public ItemIdAndType getParcel() {
		return this.itemIdAndType;
	}

}
