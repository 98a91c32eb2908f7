/*
 * Wraps a HubSection as a Parcelable for the Parceler library, writing a presence flag and then
 * the query, masthead data and title in a fixed order that the Parcel constructor reads back the
 * same way. Each nullable nested value gets its own -1 or 1 flag, so the read and write helpers
 * must change together or later fields shift.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcelable;

import com.obvimex.chimp.data.api.parceler.ItemParcelConverter;

import org.parceler.ParcelWrapper;

public class HubSection$$Parcelable
    implements Parcelable, ParcelWrapper<HubSection> {

  /**
   * The wrapped section may be null, and a null section is written as a single -1.
   */
  private HubSection hubSection;

  public HubSection$$Parcelable(android.os.Parcel parcel) {
    // A flag of -1 restores a null section, and any other value means the fields follow.
    hubSection = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_HubSection(parcel);
  }

  public HubSection$$Parcelable(com.obvimex.chimp.data.api.model.HubSection section) {
    hubSection = section;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (hubSection == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_vessel_chimp_data_api_model_HubSection(hubSection, parcel, flags);
    }
  }

  private com.obvimex.chimp.data.api.model.HubSection readcom_vessel_chimp_data_api_model_HubSection(android.os.Parcel parcel) {
    com.obvimex.chimp.data.api.model.HubSection hubSection = new com.obvimex.chimp.data.api.model.HubSection();
    // Each nested value is preceded by its own flag, which is read here before the helper runs.
    hubSection.query = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_query_GenericQuery(parcel);
    hubSection.mastheadMeta = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_MastheadMeta(parcel);
    // The title is read last, matching the write order.
    hubSection.title = parcel.readString();
    return hubSection;
  }

  private com.obvimex.chimp.data.api.model.query.GenericQuery readcom_vessel_chimp_data_api_model_query_GenericQuery(android.os.Parcel parcel) {
    com.obvimex.chimp.data.api.model.query.GenericQuery genericQuery = new com.obvimex.chimp.data.api.model.query.GenericQuery();
    genericQuery.requireUser = parcel.readInt() == 1;
    genericQuery.path = parcel.readString();
    // A size of -1 restores null params, 0 gives an empty map, and otherwise that many key/value
    // string pairs follow.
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
    // ItemParcelConverter must read exactly what its toParcel wrote, because the type name comes
    // right after it.
    mastheadMeta.item = new ItemParcelConverter().fromParcel(parcel);
    String s = parcel.readString();
    // A null name gives a null type, and Enum.valueOf throws IllegalArgumentException for a name
    // that is not a MastheadType constant.
    mastheadMeta.mastheadType = s == null ? null : (com.obvimex.chimp.data.api.model.MastheadType)Enum.valueOf(com.obvimex.chimp.data.api.model.MastheadType.class, s);
    return mastheadMeta;
  }

  private void writecom_vessel_chimp_data_api_model_HubSection(com.obvimex.chimp.data.api.model.HubSection hubSection, android.os.Parcel parcel, int i) {
    if (((com.obvimex.chimp.data.api.model.HubSection)hubSection).query == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      // For example, a present query and a null mastheadMeta are written as 1, the query fields,
      // -1, and then the title.
      writecom_vessel_chimp_data_api_model_query_GenericQuery(((com.obvimex.chimp.data.api.model.HubSection)hubSection).query, parcel, i);
    }
    if (((com.obvimex.chimp.data.api.model.HubSection)hubSection).mastheadMeta == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_vessel_chimp_data_api_model_MastheadMeta(((com.obvimex.chimp.data.api.model.HubSection)hubSection).mastheadMeta, parcel, i);
    }
    parcel.writeString(((com.obvimex.chimp.data.api.model.HubSection)hubSection).title);
  }

  private void writecom_vessel_chimp_data_api_model_query_GenericQuery(com.obvimex.chimp.data.api.model.query.GenericQuery genericQuery, android.os.Parcel parcel, int i) {
    parcel.writeInt(((com.obvimex.chimp.data.api.model.query.GenericQuery)genericQuery).requireUser ? 1 : 0);
    parcel.writeString(((com.obvimex.chimp.data.api.model.query.GenericQuery)genericQuery).path);
    if (((com.obvimex.chimp.data.api.model.query.GenericQuery)genericQuery).params == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(genericQuery.params.size());
      // Entry order follows HashMap iteration, which does not matter because the entries are read
      // back into a map.
      for (java.util.Map.Entry<String, String> entry : ((com.obvimex.chimp.data.api.model.query.GenericQuery)genericQuery).params.entrySet()) {
        parcel.writeString(entry.getKey());
        parcel.writeString(entry.getValue());
      }
    }
  }

  private void writecom_vessel_chimp_data_api_model_MastheadMeta(com.obvimex.chimp.data.api.model.MastheadMeta mastheadMeta, android.os.Parcel parcel, int i) {
    new ItemParcelConverter().toParcel(((com.obvimex.chimp.data.api.model.MastheadMeta)mastheadMeta).item, parcel);
    MastheadType mastheadType = ((com.obvimex.chimp.data.api.model.MastheadMeta)mastheadMeta).mastheadType;
    // The enum is written by name so the read side can restore it with Enum.valueOf.
    parcel.writeString(mastheadType == null ? null : mastheadType.name());
  }

  @Override
  public int describeContents() {
    // No file descriptors are included, so no content flags are reported.
    return 0;
  }

  @Override
  public com.obvimex.chimp.data.api.model.HubSection getParcel() {
    // Returns the wrapped section, or null.
    return hubSection;
  }

  /**
   * Android uses this static CREATOR field to rebuild the wrapper from a Parcel.
   */
  public static final HubSection$$Parcelable$Creator$$11 CREATOR = new HubSection$$Parcelable$Creator$$11();
}
