package com.obvimex.chimp.data.api.parceler;

import android.os.Parcel;

import com.obvimex.chimp.data.api.model.Item;
import com.xotik.broccoli.base.ItemList;

import org.parceler.ParcelConverter;

import java.util.List;

/**
 * Parcels a list of items (for example an item's ancestors), each through ItemParcelConverter so
 * that subclasses keep their own fields. A null list is written as size -1 and read back as null.
 */
public class ItemListParcelConverter implements ParcelConverter<List<Item>> {
    private final ItemParcelConverter itemConverter = new ItemParcelConverter();

    @Override
    public void toParcel(List<Item> input, Parcel parcel) {
        if (input == null) {
            // -1 marks null, so that an empty list still reads back as an empty list.
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(input.size());
        for (Item item : input) {
            itemConverter.toParcel(item, parcel);
        }
    }

    @Override
    public ItemList<Item> fromParcel(Parcel parcel) {
        // Reads in the order toParcel writes: the count first, then that many items.
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        ItemList<Item> list = new ItemList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(itemConverter.fromParcel(parcel));
        }
        return list;
    }
}
