/*
 * Parcels a WatchSection and its nested GenericQuery for Android. Each nullable object is written
 * as -1, or as 1 followed by its fields. The params map is written as its size, or -1 for null,
 * followed by key/value string pairs. Reading mirrors writing step for step, so the read and write
 * helpers must change together.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvimex.chimp.data.api.model.query.GenericQuery;

import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelWrapper;

@SuppressWarnings("ConstantConditions")
public class WatchSection$$Parcelable implements Parcelable, ParcelWrapper<WatchSection> {
    public static final WatchSection$$Parcelable$Creator$$27 CREATOR = new WatchSection$$Parcelable$Creator$$27();
    private WatchSection watchSection;

    public WatchSection$$Parcelable(WatchSection watchSection) {
        this.watchSection = watchSection;
    }

    public WatchSection$$Parcelable(Parcel in) {
        // -1 restores a null section; any other int means the section's fields follow.
        this.watchSection = (in.readInt() == -1) ? null : readWatchSection(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (watchSection == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeWatchSection(watchSection, dest, flags);
        }
    }

    private WatchSection readWatchSection(Parcel in) {
        // Only filterWatched, includeAncestors, query and title are carried, read in the order
        // writeWatchSection writes them. Anything else on the section comes back at its default.
        WatchSection watchSection = new WatchSection();
        watchSection.filterWatched = (in.readInt() == 1) ? true : false;
        watchSection.includeAncestors = (in.readInt() == 1) ? true : false;
        // The query's own -1 or 1 marker is consumed here before its fields.
        watchSection.query = (in.readInt() == -1) ? null : readGenericQuery(in);
        watchSection.title = in.readString();
        return watchSection;
    }

    private GenericQuery readGenericQuery(Parcel in) {
        GenericQuery genericQuery = new GenericQuery();
        genericQuery.requireUser = (in.readInt() == 1) ? true : false;
        genericQuery.path = in.readString();
        int paramsSize = in.readInt();
        // A negative size restores null. Otherwise a map is filled with that many pairs; for
        // example, size 2 reads four strings. Size 0 gives an empty map, which is distinct from
        // null.
        HashMap<String, String> params = (paramsSize < 0) ? null : new HashMap<String, String>();
        for (int i = 0; i < paramsSize; i++) {
            String key = in.readString();
            String value = in.readString();
            params.put(key, value);
        }
        genericQuery.params = params;
        return genericQuery;
    }

    private void writeWatchSection(WatchSection value, Parcel dest, int flags) {
        dest.writeInt(value.filterWatched ? 1 : 0);
        dest.writeInt(value.includeAncestors ? 1 : 0);
        if (value.query == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            // Writes the query inline, between the booleans and the title, matching the read
            // order.
            writeGenericQuery(value.query, dest, flags);
        }
        dest.writeString(value.title);
    }

    private void writeGenericQuery(GenericQuery value, Parcel dest, int flags) {
        dest.writeInt(value.requireUser ? 1 : 0);
        dest.writeString(value.path);
        if (value.params == null) {
            dest.writeInt(-1);
        } else {
            // HashMap iteration order is not kept across the parcel, but the same set of entries
            // is restored.
            dest.writeInt(value.params.size());
            for (Map.Entry<String, String> entry : value.params.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public WatchSection getParcel() {
        return watchSection;
    }
}
