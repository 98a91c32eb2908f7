/*
 * Serializes a BrowseLink to a Parcel and back for Android's Parcelable machinery. writeToParcel
 * writes a -1/1 presence flag, and writeBrowseLink then lays out the tile type, filter options,
 * sort options, query and the inherited link fields. readBrowseLink consumes the same sequence
 * through readSortOption and readGenericQuery. Lists and maps are prefixed by their size, or by -1
 * when null, and each sort option and the query carry their own presence flag. Filter options go
 * through BrowseLink$FilterOptionListConverter, and reading must call that converter at the same
 * point in the sequence.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.model.SortOption;
import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.ui.model.TileType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelWrapper;

public class BrowseLink$$Parcelable implements Parcelable, ParcelWrapper<BrowseLink> {

    public static final BrowseLink$$Parcelable$Creator$$39 CREATOR = new BrowseLink$$Parcelable$Creator$$39();
    private BrowseLink browseLink;

    public BrowseLink$$Parcelable(BrowseLink link) {
        browseLink = link;
    }

    public BrowseLink$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null value, 1 a present one
        browseLink = parcel.readInt() == -1 ? null : readBrowseLink(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (browseLink == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBrowseLink(browseLink, parcel, flags);
        }
    }

    private BrowseLink readBrowseLink(Parcel parcel) {
        BrowseLink link = new BrowseLink();
        String tileTypeName = parcel.readString();
        // The enum is stored by name, so a name that no longer exists in TileType makes valueOf
        // throw IllegalArgumentException; a null name restores a null tile type.
        link.tileType = tileTypeName == null ? null : Enum.valueOf(TileType.class, tileTypeName);
        // The reader uses the same converter type the writer used, at the same position, so the
        // list's layout stays inside that converter.
        link.filterOptions = new BrowseLink$FilterOptionListConverter().fromParcel(parcel);
        // The count is -1 for a null list; 0 yields an empty list, which stays distinct from null.
        int sortOptionCount = parcel.readInt();
        ArrayList<SortOption> sortOptions = null;
        // A negative count marks a null list
        if (sortOptionCount >= 0) {
            sortOptions = new ArrayList<SortOption>();
            int index = 0;
            while (index < sortOptionCount) {
                // Each element has its own -1/1 flag, so a list of size 2 whose second entry is
                // null reads back with the null in place.
                sortOptions.add(parcel.readInt() == -1 ? null : readSortOption(parcel));
                index++;
            }
        }
        link.sortOptions = sortOptions;
        link.query = parcel.readInt() == -1 ? null : readGenericQuery(parcel);
        link.nextLink = (Uri) parcel.readParcelable(BrowseLink$$Parcelable.class.getClassLoader());
        link.showToolbarLogo = parcel.readInt() == 1;
        link.metricsPath = parcel.readString();
        link.id = parcel.readString();
        link.title = parcel.readString();
        link.source = parcel.readString();
        link.titleFree = parcel.readString();
        link.isHomeLink = parcel.readInt() == 1;
        return link;
    }

    private SortOption readSortOption(Parcel parcel) {
        SortOption sortOption = new SortOption();
        sortOption.title = parcel.readString();
        sortOption.value = parcel.readString();
        return sortOption;
    }

    private GenericQuery readGenericQuery(Parcel parcel) {
        GenericQuery query = new GenericQuery();
        query.requireUser = parcel.readInt() == 1;
        query.path = parcel.readString();
        // As with sort options, -1 marks a null map and 0 an empty one.
        int paramCount = parcel.readInt();
        HashMap<String, String> params = null;
        // A negative count marks a null map
        if (paramCount >= 0) {
            params = new HashMap<String, String>();
            int index = 0;
            while (index < paramCount) {
                // Java evaluates arguments left to right, so the key string is read before the
                // value, matching the write loop.
                params.put(parcel.readString(), parcel.readString());
                index++;
            }
        }
        query.params = params;
        return query;
    }

    private void writeBrowseLink(BrowseLink link, Parcel parcel, int flags) {
        // Writing the constant's name keeps the parcel readable for as long as that name still
        // exists in TileType.
        parcel.writeString(link.tileType == null ? null : link.tileType.name());
        new BrowseLink$FilterOptionListConverter().toParcel(link.filterOptions, parcel);
        if (link.sortOptions == null) {
            parcel.writeInt(-1);
        } else {
            // The size comes first, then one flagged entry per element; two options with the
            // second null write 2, 1, title, value, -1.
            parcel.writeInt(link.sortOptions.size());
            for (SortOption sortOption : link.sortOptions) {
                if (sortOption == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeSortOption(sortOption, parcel, flags);
                }
            }
        }
        if (link.query == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeGenericQuery(link.query, parcel, flags);
        }
        parcel.writeParcelable(link.nextLink, flags);
        parcel.writeInt(link.showToolbarLogo ? 1 : 0);
        parcel.writeString(link.metricsPath);
        parcel.writeString(link.id);
        parcel.writeString(link.title);
        parcel.writeString(link.source);
        parcel.writeString(link.titleFree);
        parcel.writeInt(link.isHomeLink ? 1 : 0);
    }

    private void writeSortOption(SortOption sortOption, Parcel parcel, int flags) {
        parcel.writeString(sortOption.title);
        parcel.writeString(sortOption.value);
    }

    private void writeGenericQuery(GenericQuery query, Parcel parcel, int flags) {
        parcel.writeInt(query.requireUser ? 1 : 0);
        parcel.writeString(query.path);
        if (query.params == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(query.params.size());
            // Entries go out in the map's iteration order, which the reader does not depend on
            // because each pair is put back into a HashMap.
            for (Map.Entry<String, String> entry : query.params.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BrowseLink getParcel() {
        return browseLink;
    }
}
