package com.obvimex.chimp.data.api.parceler;

import android.os.Parcel;

import com.obvimex.chimp.data.api.model.Item;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;

/**
 * Parcels an Item of any subclass through the generated $$Parcelable wrapper of its runtime
 * class.
 */
public class ItemParcelConverter implements ParcelConverter<Item> {

    @Override
    public void toParcel(Item input, Parcel parcel) {
        // Parcels.wrap picks the generated wrapper for the item's runtime class, so subclass
        // fields are kept.
        parcel.writeParcelable(Parcels.wrap(input), 0);
    }

    @Override
    public Item fromParcel(Parcel parcel) {
        // The class loader given must be able to load the wrapper of every subclass that was
        // written.
        return Parcels.unwrap(parcel.readParcelable(Item.class.getClassLoader()));
    }
}
