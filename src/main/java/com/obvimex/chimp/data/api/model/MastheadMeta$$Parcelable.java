/*
 * Parcels a MastheadMeta for Android: after a presence marker, the item is delegated to
 * ItemParcelConverter and the masthead type follows as its enum name.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.parceler.ItemParcelConverter;

import org.parceler.ParcelWrapper;

/**
 * Class to wrap MastheadMeta for extending Parcelable
 *
 * @see MastheadMeta
 */
public class MastheadMeta$$Parcelable implements Parcelable, ParcelWrapper<MastheadMeta> {
	private MastheadMeta mastheadMeta;
	public static final MastheadMetaParcelableCreator CREATOR = (new MastheadMetaParcelableCreator());

	public MastheadMeta$$Parcelable (Parcel parcel) {
		super();
		// A marker of -1 means the wrapped value was null; anything else means fields follow.
		this.mastheadMeta = (parcel.readInt() == -1?null:this.readMastheadMeta(parcel));
	}

	@Override public int describeContents() {
		return 0;
	}

	public MastheadMeta$$Parcelable (MastheadMeta mastheadMeta) {
		super();
		this.mastheadMeta = mastheadMeta;
	}

	@Override public void writeToParcel (Parcel parcel, int flags) {
		if (this.mastheadMeta == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			this.writeMastheadMeta(this.mastheadMeta, parcel, flags);
		}
	}

	private MastheadMeta readMastheadMeta (Parcel parcel) {
		MastheadMeta mastheadMeta;
		mastheadMeta = new MastheadMeta();
		Item item;
		// The item must be read before the type name because writeMastheadMeta writes it first; no
		// marker is written for the item here, so any handling of a null item lies with the
		// converter.
		item = new ItemParcelConverter().fromParcel(parcel);
		mastheadMeta.item = item;
		MastheadType mastheadType;
		String mastheadTypeName = parcel.readString();
		// Enum.valueOf throws IllegalArgumentException for a name that matches no MastheadType
		// constant, so renaming a constant breaks reading parcels that hold the old name.
		mastheadType = ((mastheadTypeName == null?null:(MastheadType) Enum.valueOf(MastheadType.class, mastheadTypeName)));
		mastheadMeta.mastheadType = mastheadType;
		return mastheadMeta;
	}

	private void writeMastheadMeta (MastheadMeta mastheadMeta, Parcel parcel, int flags) {
		new ItemParcelConverter().toParcel(mastheadMeta.item, parcel);
		MastheadType mastheadType = mastheadMeta.mastheadType;
		parcel.writeString((mastheadType == null?null:mastheadType.name()));
	}

	@Override public MastheadMeta getParcel() {
		return this.mastheadMeta;
	}

}
