/*
 * Wraps a GridSection as an Android Parcelable for the Parceler library. writeToParcel writes a
 * presence flag and then each field in a fixed order, and the Parcel constructor reads them back
 * in that same order through matching private read helpers. Nested SortOption, GenericQuery and
 * MastheadMeta values are written field by field, while filter options and masthead items go
 * through their converters. A change to any write helper must be mirrored in its read helper, or
 * every later field is read from the wrong position.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcelable;

import com.obvimex.chimp.data.api.parceler.ItemParcelConverter;
import com.obvimex.chimp.ui.model.TileType;

import org.parceler.ParcelWrapper;

public class GridSection$$Parcelable
    implements Parcelable, ParcelWrapper<GridSection> {

  /**
   * The wrapped section may be null, and a null section round-trips as a single -1 flag.
   */
  private GridSection gridSection;

  public GridSection$$Parcelable(android.os.Parcel parcel) {
    // The presence flag is read first: -1 means the section was null, and any other value means
    // its fields follow.
    gridSection = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_GridSection(parcel);
  }

  public GridSection$$Parcelable(com.obvimex.chimp.data.api.model.GridSection section) {
    gridSection = section;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (gridSection == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_vessel_chimp_data_api_model_GridSection(gridSection, parcel, flags);
    }
  }

  private com.obvimex.chimp.data.api.model.GridSection readcom_vessel_chimp_data_api_model_GridSection(android.os.Parcel parcel) {
    com.obvimex.chimp.data.api.model.GridSection gridSection = new com.obvimex.chimp.data.api.model.GridSection();
    String s = parcel.readString();
    // The tile type is stored as its enum name; Enum.valueOf throws IllegalArgumentException if
    // the name matches no TileType constant.
    gridSection.tileType = s == null ? null : (com.obvimex.chimp.ui.model.TileType)Enum.valueOf(com.obvimex.chimp.ui.model.TileType.class, s);
    gridSection.filterOptions = new GridSection$FilterOptionListConverter().fromParcel(parcel);
    // This is the count of sort options, or -1 for a null list; a count of 0 gives an empty list
    // rather than null.
    int size = parcel.readInt();
    java.util.ArrayList<com.obvimex.chimp.data.api.model.SortOption> list;
    if (size < 0) {
      list = null;
    } else {
      list = new java.util.ArrayList<com.obvimex.chimp.data.api.model.SortOption>();
      for (int i = 0; i < size; i++) {
        com.obvimex.chimp.data.api.model.SortOption sortOption;
        // Each list element has its own flag, so null entries keep their place in the list.
        if (parcel.readInt() == -1) {
          sortOption = null;
        } else {
          sortOption = readcom_vessel_chimp_data_api_model_SortOption(parcel);
        }
        list.add(sortOption);
      }
    }
    gridSection.sortOptions = list;
    gridSection.query = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_query_GenericQuery(parcel);
    // filterSelf is written as 1 or 0, so only 1 reads back as true.
    gridSection.filterSelf = parcel.readInt() == 1;
    gridSection.mastheadMeta = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_MastheadMeta(parcel);
    // title is read last because the GridSection write helper writes it last.
    gridSection.title = parcel.readString();
    return gridSection;
  }

  /**
   * SortOption has no presence flag here because the caller has already read it.
   */
  private com.obvimex.chimp.data.api.model.SortOption readcom_vessel_chimp_data_api_model_SortOption(android.os.Parcel parcel) {
    com.obvimex.chimp.data.api.model.SortOption sortOption = new com.obvimex.chimp.data.api.model.SortOption();
    sortOption.title = parcel.readString();
    sortOption.value = parcel.readString();
    return sortOption;
  }

  private com.obvimex.chimp.data.api.model.query.GenericQuery readcom_vessel_chimp_data_api_model_query_GenericQuery(android.os.Parcel parcel) {
    com.obvimex.chimp.data.api.model.query.GenericQuery genericQuery = new com.obvimex.chimp.data.api.model.query.GenericQuery();
    genericQuery.requireUser = parcel.readInt() == 1;
    genericQuery.path = parcel.readString();
    // This uses the same size convention as the sort list: -1 restores null params, and otherwise
    // that many key/value string pairs follow.
    int size = parcel.readInt();
    java.util.HashMap<String, String> hashMap;
    if (size < 0) {
      hashMap = null;
    } else {
      hashMap = new java.util.HashMap<String, String>();
      for (int i = 0; i < size; i++) {
        String key = parcel.readString();
        String value = parcel.readString();
        hashMap.put(key, value);
      }
    }
    genericQuery.params = hashMap;
    return genericQuery;
  }

  private com.obvimex.chimp.data.api.model.MastheadMeta readcom_vessel_chimp_data_api_model_MastheadMeta(android.os.Parcel parcel) {
    com.obvimex.chimp.data.api.model.MastheadMeta mastheadMeta = new com.obvimex.chimp.data.api.model.MastheadMeta();
    // ItemParcelConverter must consume exactly what its toParcel wrote, because the type name is
    // read right after it.
    mastheadMeta.item = new ItemParcelConverter().fromParcel(parcel);
    String s = parcel.readString();
    mastheadMeta.mastheadType = s == null ? null : (com.obvimex.chimp.data.api.model.MastheadType)Enum.valueOf(com.obvimex.chimp.data.api.model.MastheadType.class, s);
    return mastheadMeta;
  }

  private void writecom_vessel_chimp_data_api_model_GridSection(com.obvimex.chimp.data.api.model.GridSection gridSection, android.os.Parcel parcel, int i) {
    TileType tileType = ((com.obvimex.chimp.data.api.model.GridSection)gridSection).tileType;
    // Writing null for a missing tile type matches the null check on the read side.
    parcel.writeString(tileType == null ? null : tileType.name());
    new GridSection$FilterOptionListConverter().toParcel(gridSection.filterOptions, parcel);
    if (((com.obvimex.chimp.data.api.model.GridSection)gridSection).sortOptions == null) {
      parcel.writeInt(-1);
    } else {
      // For example, two sort options with the second one null are written as 2, then 1, title,
      // value, then -1.
      parcel.writeInt(gridSection.sortOptions.size());
      for (com.obvimex.chimp.data.api.model.SortOption sortOption : ((com.obvimex.chimp.data.api.model.GridSection)gridSection).sortOptions) {
        if (sortOption == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writecom_vessel_chimp_data_api_model_SortOption(sortOption, parcel, i);
        }
      }
    }
    if (((com.obvimex.chimp.data.api.model.GridSection)gridSection).query == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_vessel_chimp_data_api_model_query_GenericQuery(((com.obvimex.chimp.data.api.model.GridSection)gridSection).query, parcel, i);
    }
    parcel.writeInt(((com.obvimex.chimp.data.api.model.GridSection)gridSection).filterSelf ? 1 : 0);
    if (((com.obvimex.chimp.data.api.model.GridSection)gridSection).mastheadMeta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_vessel_chimp_data_api_model_MastheadMeta(((com.obvimex.chimp.data.api.model.GridSection)gridSection).mastheadMeta, parcel, i);
    }
    parcel.writeString(((com.obvimex.chimp.data.api.model.GridSection)gridSection).title);
  }

  private void writecom_vessel_chimp_data_api_model_SortOption(com.obvimex.chimp.data.api.model.SortOption sortOption, android.os.Parcel parcel, int i) {
    parcel.writeString(sortOption.title);
    parcel.writeString(sortOption.value);
  }

  private void writecom_vessel_chimp_data_api_model_query_GenericQuery(com.obvimex.chimp.data.api.model.query.GenericQuery genericQuery, android.os.Parcel parcel, int i) {
    parcel.writeInt(((com.obvimex.chimp.data.api.model.query.GenericQuery)genericQuery).requireUser ? 1 : 0);
    parcel.writeString(((com.obvimex.chimp.data.api.model.query.GenericQuery)genericQuery).path);
    if (((com.obvimex.chimp.data.api.model.query.GenericQuery)genericQuery).params == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(genericQuery.params.size());
      // Entries are written in HashMap iteration order, which does not matter because they are put
      // back into a map.
      for (java.util.Map.Entry<String, String> entry : ((com.obvimex.chimp.data.api.model.query.GenericQuery)genericQuery).params.entrySet()) {
        parcel.writeString(entry.getKey());
        parcel.writeString(entry.getValue());
      }
    }
  }

  /**
   * The item is written first and then the type name, matching the MastheadMeta read helper.
   */
  private void writecom_vessel_chimp_data_api_model_MastheadMeta(com.obvimex.chimp.data.api.model.MastheadMeta mastheadMeta, android.os.Parcel parcel, int i) {
    new ItemParcelConverter().toParcel(((com.obvimex.chimp.data.api.model.MastheadMeta)mastheadMeta).item, parcel);
    MastheadType mastheadType = ((com.obvimex.chimp.data.api.model.MastheadMeta)mastheadMeta).mastheadType;
    parcel.writeString(mastheadType == null ? null : mastheadType.name());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public com.obvimex.chimp.data.api.model.GridSection getParcel() {
    // Returns the wrapped section, or null if null was wrapped or read.
    return gridSection;
  }

  /**
   * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel.
   */
  public static final GridSection$$Parcelable$Creator$$10 CREATOR = new GridSection$$Parcelable$Creator$$10();
}
