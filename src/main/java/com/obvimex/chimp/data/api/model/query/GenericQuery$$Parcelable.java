/*
 * Wraps a GenericQuery for passage through an Android Parcel, with writeToParcel flattening it and
 * the Parcel constructor rebuilding it. The layout is a presence int, requireUser as an int, path,
 * then a params count (or -1 for null) and that many key and value string pairs.
 */
package com.obvimex.chimp.data.api.model.query;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class GenericQuery$$Parcelable implements Parcelable, ParcelWrapper<com.obvimex.chimp.data.api.model.query.GenericQuery> {

  private com.obvimex.chimp.data.api.model.query.GenericQuery genericQuery;

  public GenericQuery$$Parcelable(android.os.Parcel parcel) {
    // A leading -1 restores a null query, and any other value means the fields follow.
    genericQuery = parcel.readInt() == -1 ? null : readcom_vessel_chimp_data_api_model_query_GenericQuery(parcel);
  }

public GenericQuery$$Parcelable(com.obvimex.chimp.data.api.model.query.GenericQuery query) {
    genericQuery = query;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (genericQuery == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_vessel_chimp_data_api_model_query_GenericQuery(genericQuery, parcel, flags);
    }
  }

  /**
   * This write sequence and the read method below must match field for field. A change to one side
   * only misaligns every following read.
   */
  private void writecom_vessel_chimp_data_api_model_query_GenericQuery(com.obvimex.chimp.data.api.model.query.GenericQuery query, android.os.Parcel parcel, int flags) {
    parcel.writeInt(query.requireUser ? 1 : 0);
    parcel.writeString(query.path);
    if (query.params == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(query.params.size());
      for (java.util.Map.Entry<java.lang.String, java.lang.String> entry : query.params.entrySet()) {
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
  public com.obvimex.chimp.data.api.model.query.GenericQuery getParcel() {
    return genericQuery;
  }

  public static final GenericQuery$$Parcelable$Creator$$30 CREATOR = new GenericQuery$$Parcelable$Creator$$30();

  private com.obvimex.chimp.data.api.model.query.GenericQuery readcom_vessel_chimp_data_api_model_query_GenericQuery(android.os.Parcel parcel) {
    com.obvimex.chimp.data.api.model.query.GenericQuery query = new com.obvimex.chimp.data.api.model.query.GenericQuery();
    query.requireUser = (parcel.readInt() == 1);
    query.path = parcel.readString();
    // The restored params become a fresh HashMap that replaces the constructor's defaults. Only
    // the written entries come back, and a count of -1 yields null params.
    int size = parcel.readInt();
    java.util.Map<java.lang.String, java.lang.String> map;
    if (size < 0) {
      map = null;
    } else {
      map = new java.util.HashMap<java.lang.String, java.lang.String>();
      for (int i = 0; i<size; i++) {
        java.lang.String key;
        java.lang.String value;
        key = parcel.readString();
        value = parcel.readString();
        map.put(key, value);
      }
    }
    query.params = map;
    return query;
  }
}
