package com.obvimex.chimp.data.api.model;

import com.obvimex.chimp.data.api.model.query.GenericQuery;

/**
 * A section backed by a {@link GenericQuery}.
 */
public class WatchSection extends Section {
    public boolean filterWatched = false;
    public boolean includeAncestors = false;
    public GenericQuery query;

    /**
     * Equality uses filterWatched, includeAncestors and query only; inherited fields such as title
     * are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WatchSection that = (WatchSection) o;

        return filterWatched == that.filterWatched
                && includeAncestors == that.includeAncestors
                && (query != null ? query.equals(that.query) : that.query == null);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, so equal sections hash alike.
        int result = query != null ? query.hashCode() : 0;
        result = 31 * result + (filterWatched ? 1 : 0);
        result = 31 * result + (includeAncestors ? 1 : 0);
        return result;
    }

    /**
     * Creates a watch section for the specified {@link com.obvimex.chimp.data.api.model.query.GenericQuery}
     * @param title the title.
     * @param query the query.
     * @return the watch section.
     */
    public static WatchSection create(String title, GenericQuery query) {
        WatchSection watchSection = new WatchSection();
        watchSection.title = title;
        watchSection.query = query;
        return watchSection;
    }
}
