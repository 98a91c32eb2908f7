/*
 * Drives a browse screen's filtered and sorted tile grid. The link's base params, the filter
 * params from FilterOptionVM and the sort params from SortOptionVM are merged into a query. Each
 * query runs through the injected query store, its items are mapped to tile binders, and the
 * binders are wrapped in a TileGridVM. The query, items and grid streams are each registered with
 * the cacher under their own key.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.content.Context;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.query.GenericQuery;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.model.TileType;
import com.obvimex.chimp.ui.model.links.BrowseLink;
import com.obvimex.chimp.util.Tiles;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class FilterSortVM extends BaseVM
{
    public final SortOptionVM sortOptions;
    public final FilterOptionVM filterOptions;
    public final Item item;
    public final TileType tileType;
    /**
     * Read by FilterSortVM$1 for the base params and by FilterSortVM$1$1 for the path of every
     * built query.
     */
    final GenericQuery query;
    @Inject QueryStore queryStore;

    public FilterSortVM(Context context, BrowseLink link)
    {
        this.tileType = link.tileType;
        this.query = link.query;
        this.item = null;
        this.filterOptions = new FilterOptionVM(context, link.filterOptions);
        this.sortOptions = new SortOptionVM(context, link.sortOptions);
        // queryStore is assigned here, after both option view models are built.
        VesselApp.from(context).injectMembers(this);
    }

    final Observable<GenericQuery> buildQuery()
    {
        return getCacher().getObservableUnexpiring("query", new FilterSortVM$1(this));
    }

    public Observable<ListFetchable<Item>> getQueryItems()
    {
        return getCacher().getObservableUnexpiring("queryItems", new FilterSortVM$2(this));
    }

    public Func1<Item, ComponentBinder> getBinderFor(TileType type)
    {
        // Overlay tiles get a local binder that sets a fixed aspect ratio; every other tile type
        // uses Tiles.binderFor.
        if(type == TileType.overlay)
        {
            return new FilterSortVM$4(this);
        }
        return Tiles.binderFor(type);
    }

    public Observable<ListFetchable<ComponentBinder>> getComponentBinders()
    {
        final Item item = this.item;
        return getQueryItems()
                       .map(new FilterSortVM$5(this, item));
    }

    public Observable<TileGridVM> getTileGridVM()
    {
        return getCacher().getObservableUnexpiring("getTileGridVM", new FilterSortVM$8(this));
    }
}
