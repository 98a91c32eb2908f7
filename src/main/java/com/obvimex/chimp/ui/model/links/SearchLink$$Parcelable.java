/*
 * Writes a SearchLink, including its two nested GenericQuery objects, into an Android Parcel and
 * reads it back in the same order. writeToParcel puts down a presence flag and then calls the
 * SearchLink writer, which calls the GenericQuery writer for each query that is not null. The
 * Parcel constructor mirrors this path with the matching readers. The wrapped link is the only
 * state, and getParcel returns it whichever constructor was used. Fields are read by position
 * rather than by name, so any change to a write sequence must be made to the matching read
 * sequence as well.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.model.query.GenericQuery;

import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class SearchLink$$Parcelable implements Parcelable, ParcelWrapper<SearchLink> {

    private SearchLink searchLink$$0;

    /**
     * Android finds this public static field by name when it recreates the wrapper from a Parcel.
     */
    public static final SearchLink$$Parcelable$Creator$$58 CREATOR = new SearchLink$$Parcelable$Creator$$58();

    public SearchLink$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other flag value counts as present, and the SearchLink fields
        // are read next.
        searchLink$$0 = parcel.readInt() == -1 ? null : readcom_vessel_chimp_ui_model_links_SearchLink(parcel);
    }

    public SearchLink$$Parcelable(SearchLink searchLink) {
        searchLink$$0 = searchLink;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (searchLink$$0 == null) {
            // A lone -1 with no fields after it encodes a null link, which matches the check in
            // the Parcel constructor.
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writecom_vessel_chimp_ui_model_links_SearchLink(searchLink$$0, parcel, flags);
    }

    @Override public int describeContents() {
        return 0;
    }

    private SearchLink readcom_vessel_chimp_ui_model_links_SearchLink(Parcel parcel) {

        SearchLink searchLink = new SearchLink();

        // Each query has its own -1/1 flag in front of it, so either query can be null
        // independently of the other.
        searchLink.query = parcel.readInt() == -1
                ? null
                : readcom_vessel_chimp_data_api_model_query_GenericQuery(parcel);
        searchLink.autocompleteQuery = parcel.readInt() == -1
                ? null
                : readcom_vessel_chimp_data_api_model_query_GenericQuery(parcel);
        // A null nextLink goes through writeParcelable and readParcelable and comes back as null;
        // this wrapper's class loader is used to find the Uri class.
        searchLink.nextLink = (Uri) parcel.readParcelable(SearchLink$$Parcelable.class.getClassLoader());
        // Booleans are stored as ints, 1 for true and 0 for false, and only 1 reads back as true.
        searchLink.showToolbarLogo = parcel.readInt() == 1;
        searchLink.metricsPath = parcel.readString();
        searchLink.id = parcel.readString();
        searchLink.title = parcel.readString();
        searchLink.source = parcel.readString();
        searchLink.titleFree = parcel.readString();
        searchLink.isHomeLink = parcel.readInt() == 1;
        return searchLink;
    }

    private GenericQuery readcom_vessel_chimp_data_api_model_query_GenericQuery(Parcel parcel) {
        GenericQuery genericQuery = new GenericQuery();

        genericQuery.requireUser = parcel.readInt() == 1;
        genericQuery.path = parcel.readString();

        // The entry count also serves as a null marker: -1 gives no map, 0 gives an empty HashMap,
        // and 2 means four strings follow in the order key, value, key, value.
        int size = parcel.readInt();
        HashMap<java.lang.String, java.lang.String> map;
        if (size < 0) {
            map = null;
        } else {
            map = new HashMap<java.lang.String, java.lang.String>();
            for (int i = 0; i < size; i++) {
                // Java evaluates arguments left to right, so the first string read becomes the key
                // and the second becomes its value.
                map.put(parcel.readString(), parcel.readString());
            }
        }
        // params always comes back as a HashMap, whatever kind of Map was written.
        genericQuery.params = map;
        return genericQuery;
    }

    private void writecom_vessel_chimp_ui_model_links_SearchLink(SearchLink searchLink, Parcel parcel, int flags) {
        if (searchLink.query == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_vessel_chimp_data_api_model_query_GenericQuery(searchLink.query, parcel, flags);
        }
        if (searchLink.autocompleteQuery == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_vessel_chimp_data_api_model_query_GenericQuery(searchLink.autocompleteQuery, parcel, flags);
        }
        parcel.writeParcelable(searchLink.nextLink, flags);
        parcel.writeInt(searchLink.showToolbarLogo ? 1 : 0);
        parcel.writeString(searchLink.metricsPath);
        parcel.writeString(searchLink.id);
        parcel.writeString(searchLink.title);
        parcel.writeString(searchLink.source);
        parcel.writeString(searchLink.titleFree);
        parcel.writeInt(searchLink.isHomeLink ? 1 : 0);
    }

    private void writecom_vessel_chimp_data_api_model_query_GenericQuery(GenericQuery genericQuery, Parcel parcel, int flags) {
        parcel.writeInt(genericQuery.requireUser ? 1 : 0);
        parcel.writeString(genericQuery.path);
        if (genericQuery.params == null) {
            parcel.writeInt(-1);
        } else {
            // The size is written before the entries so the reader knows how many key/value pairs
            // to read; the entries go out in the map's own iteration order.
            parcel.writeInt(genericQuery.params.size());
            for (Map.Entry<java.lang.String, java.lang.String> entry : genericQuery.params.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }
    }

    /**
     * Returns the wrapped link, which is null if a null link was passed in or was written.
     */
    @Override public SearchLink getParcel() {
        return searchLink$$0;
    }
}
