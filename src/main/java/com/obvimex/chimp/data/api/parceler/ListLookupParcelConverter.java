package com.obvimex.chimp.data.api.parceler;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcels a list whose elements may be of any subclass of the element type: each element goes
 * through the generated $$Parcelable wrapper that Parcels looks up for its runtime class. A null
 * list is written as size -1 and read back as null.
 */
public class ListLookupParcelConverter<T> implements ParcelConverter<List<T>> {
    private final Class<T> elementType;

    public ListLookupParcelConverter(Class<T> elementType) {
        this.elementType = elementType;
    }

    @Override
    public void toParcel(List<T> input, Parcel parcel) {
        if (input == null) {
            // -1 marks null, so that an empty list still reads back as an empty list.
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(input.size());
        for (T element : input) {
            parcel.writeParcelable(Parcels.wrap(element), 0);
        }
    }

    @Override
    public List<T> fromParcel(Parcel parcel) {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        List<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // The element type's class loader must be able to load the wrapper of every subclass
            // that was written.
            Parcelable wrapped = parcel.readParcelable(elementType.getClassLoader());
            // cast throws ClassCastException if the parcel holds an element of another type.
            list.add(elementType.cast(Parcels.unwrap(wrapped)));
        }
        return list;
    }
}
