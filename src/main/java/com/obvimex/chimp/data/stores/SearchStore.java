package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.data.api.AutocompleteService;
import com.obvimex.chimp.data.api.model.AutocompleteItem;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.model.links.SearchLink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Search for a SearchLink. Autocomplete and item pickers match names locally against the list of
 * searchable items that the link's autocompleteQuery loads (cached for 15 minutes, in the server's
 * order); full results page through the link's item query.
 */
public class SearchStore {
    /** Most rows that autocomplete and top searches show. */
    static final int MAX_SUGGESTIONS = 10;

    private final AutocompleteService autocompleteService;
    private final QueryStore queryStore;
    private final NetworkStore networkStore;
    private final Cacher cacher = new Cacher();

    public SearchStore(AutocompleteService autocompleteService, QueryStore queryStore, NetworkStore networkStore) {
        this.autocompleteService = autocompleteService;
        this.queryStore = queryStore;
        this.networkStore = networkStore;
    }

    /**
     * Every searchable item of the link, in the server's order.
     */
    public Observable<List<AutocompleteItem>> observeItems(SearchLink link) {
        final GenericQuery query = link.autocompleteQuery;
        // A link without an autocomplete query has nothing to match locally; an empty list keeps
        // search, autocomplete and pickers working, with no results.
        if (query == null) {
            return Observable.just(Collections.<AutocompleteItem>emptyList());
        }
        // The cache is keyed by the query, so links that share a query share one list until it
        // expires.
        return cacher.getObservableExpiring(query, 15, TimeUnit.MINUTES, new Func0<Observable<List<AutocompleteItem>>>() {
            @Override
            public Observable<List<AutocompleteItem>> call() {
                // One leading slash is dropped; for example, "/items/all" becomes "items/all".
                String path = query.path.startsWith("/") ? query.path.substring(1) : query.path;
                return networkStore.retryOnNetwork(autocompleteService.getItems(path, query.params))
                        .map(new Func1<List<AutocompleteItem>, List<AutocompleteItem>>() {
                            @Override
                            public List<AutocompleteItem> call(List<AutocompleteItem> items) {
                                // A null body becomes an empty list, so the mapping functions
                                // below never see null.
                                return items != null ? items : Collections.<AutocompleteItem>emptyList();
                            }
                        });
            }
        });
    }

    /**
     * Ids of the link's searchable items; duplicate ids collapse into one entry.
     */
    public Observable<Set<Long>> observeItemIds(SearchLink link) {
        return observeItems(link).map(new Func1<List<AutocompleteItem>, Set<Long>>() {
            @Override
            public Set<Long> call(List<AutocompleteItem> items) {
                Set<Long> ids = new HashSet<>(items.size());
                for (AutocompleteItem item : items) {
                    ids.add(item.id);
                }
                return ids;
            }
        });
    }

    /**
     * Every item whose name contains the query, ignoring case; an empty query keeps them all.
     */
    public Observable<List<AutocompleteItem>> searchItems(SearchLink link, final String query) {
        return observeItems(link).map(new Func1<List<AutocompleteItem>, List<AutocompleteItem>>() {
            @Override
            public List<AutocompleteItem> call(List<AutocompleteItem> items) {
                return matching(items, query, Integer.MAX_VALUE);
            }
        });
    }

    /**
     * The first items whose name contains the query, ignoring case.
     */
    public Observable<List<AutocompleteItem>> autocomplete(SearchLink link, final String query) {
        return observeItems(link).map(new Func1<List<AutocompleteItem>, List<AutocompleteItem>>() {
            @Override
            public List<AutocompleteItem> call(List<AutocompleteItem> items) {
                return matching(items, query, MAX_SUGGESTIONS);
            }
        });
    }

    /**
     * Shown before anything is typed: the first items of the list, which the server orders by
     * popularity.
     */
    public Observable<List<AutocompleteItem>> topSearches(SearchLink link) {
        // An empty query matches every item, so this yields the first MAX_SUGGESTIONS items in the
        // server's order.
        return autocomplete(link, "");
    }

    /**
     * Pages of items matching the query, through the link's item query with the text as "q".
     */
    public ListFetchable<Item> search(SearchLink link, String query) {
        // A link without an item query searches through a fresh GenericQuery that only carries
        // "q".
        GenericQuery search = link.query != null ? new GenericQuery(link.query) : new GenericQuery();
        search.params.put("q", query);
        return queryStore.queryItems(search);
    }

    static List<AutocompleteItem> matching(List<AutocompleteItem> items, String query, int max) {
        // Null counts as an empty query. Names and needle are lower-cased in Locale.US, so the
        // match does not depend on the device locale.
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.US);
        List<AutocompleteItem> result = new ArrayList<>();
        for (AutocompleteItem item : items) {
            // Stops once max matches are found; matches keep the server's order.
            if (result.size() >= max) {
                break;
            }
            // Items without a name show up only for an empty query.
            if (needle.length() == 0 || (item.name != null && item.name.toLowerCase(Locale.US).contains(needle))) {
                result.add(item);
            }
        }
        return result;
    }
}
