/*
 * Describes a browse destination by tile type, title, query and sort and filter options.
 * createView builds a BrowseScreen and passes the whole link into it. The two factory methods
 * differ only in whether filter options are supplied. Equality and hashing use only the four
 * browse fields, so links that differ in title or in other inherited fields still compare equal.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.data.api.model.FilterOption;
import com.obvimex.chimp.data.api.model.SortOption;
import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.ui.components.screens.BrowseScreen;
import com.obvimex.chimp.ui.model.TileType;

import java.util.List;

public class BrowseLink extends ViewLink {
    public TileType tileType;
    public List<FilterOption> filterOptions;

    public List<SortOption> sortOptions;
    public GenericQuery query;

    public static BrowseLink create(TileType tileType, String title, GenericQuery query,
                                    List<SortOption> sortOptions, List<FilterOption> filterOptions) {
        BrowseLink link = new BrowseLink();
        link.tileType = tileType;
        link.title = title;
        link.query = query;
        link.sortOptions = sortOptions;
        link.filterOptions = filterOptions;
        return link;
    }

    /**
     * Leaves filterOptions null, which equals treats as different from an empty list.
     */
    public static BrowseLink create(TileType tileType, String title, GenericQuery query,
                                    List<SortOption> sortOptions) {
        BrowseLink link = new BrowseLink();
        link.tileType = tileType;
        link.title = title;
        link.query = query;
        link.sortOptions = sortOptions;
        return link;
    }

    @Override
    public View createView(Context context) {
        BrowseScreen screen = BrowseScreen.createForContext(BrowseScreen.class, context);
        screen.link.set(this);
        return screen.getView();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final BrowseLink that = (BrowseLink) o;

        if (filterOptions != null ? !filterOptions.equals(that.filterOptions) : that.filterOptions != null)
            return false;
        if (query != null ? !query.equals(that.query) : that.query != null) return false;
        if (sortOptions != null ? !sortOptions.equals(that.sortOptions) : that.sortOptions != null)
            return false;
        if (tileType != that.tileType) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = tileType != null ? tileType.hashCode() : 0;
        result = 31 * result + (sortOptions != null ? sortOptions.hashCode() : 0);
        result = 31 * result + (query != null ? query.hashCode() : 0);
        result = 31 * result + (filterOptions != null ? filterOptions.hashCode() : 0);
        return result;
    }

}
