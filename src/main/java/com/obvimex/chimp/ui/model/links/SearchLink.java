/*
 * Models a navigation link to the search screen that carries a main GenericQuery and an
 * autocomplete GenericQuery. createView builds a SearchScreen for the given context and gives it
 * this link through linkProp. The title, icon and metrics path are fixed values.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.ui.BisonIcon;
import com.obvimex.chimp.ui.components.screens.SearchScreen;

public class SearchLink extends ViewLink {
    public GenericQuery query;
    public GenericQuery autocompleteQuery;

    @Override public String getTitle() {
        return "Search";
    }

    @Override public BisonIcon getBisonIcon() {
        return BisonIcon.bison_icon_search;
    }

    @Override public String getMetricsPath() {
        return "Search Autocomplete";
    }

    @Override public View createView(final Context context) {
        SearchScreen screen = SearchScreen.createForContext(SearchScreen.class, context);
        screen.linkProp.set(this);
        return screen.getView();
    }


    /**
     * Equality looks only at query and autocompleteQuery, and allows either to be null, so links
     * with equal queries are equal even if inherited fields such as title or id differ.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchLink that = (SearchLink) o;

        if (query != null ? !query.equals(that.query) : that.query != null) return false;
        if (autocompleteQuery != null ? !autocompleteQuery.equals(that.autocompleteQuery)
                : that.autocompleteQuery != null) {
            return false;
        }

        return true;
    }

    @Override public int hashCode() {
        int result = query != null ? query.hashCode() : 0;
        // Combines the two hashes with the usual multiplier of 31; a null query adds 0, so a link
        // with both queries null hashes to 0.
        result = 31 * result + (autocompleteQuery != null ? autocompleteQuery.hashCode() : 0);
        return result;
    }
}
