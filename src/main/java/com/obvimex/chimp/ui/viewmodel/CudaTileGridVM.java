/*
 * Turns a fetched item list into the component binders for a hub grid. An optional masthead binder
 * comes first. The remaining items go through `cudaStore.streamHubItemsWithAds`, which returns a
 * mix of items and `Cuda` entries. Each entry is then mapped to a binder according to the
 * section's tile type. The `columns` prop's observable is handed to that stream as well.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.content.Context;
import android.support.v4.util.Pair;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.model.Cuda;
import com.obvimex.chimp.data.api.model.GridSection;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.MastheadType;
import com.obvimex.chimp.data.stores.CudaStore;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.CudaForeground;
import com.obvimex.chimp.ui.components.screens.HubScreen;
import com.obvimex.chimp.ui.components.tiles.CoverMastheadTile;
import com.obvimex.chimp.ui.components.tiles.FeaturedMastheadTile;
import com.obvimex.chimp.ui.components.tiles.OverlayTile;
import com.obvimex.chimp.ui.components.tiles.SimpleMastheadTile;
import com.obvimex.chimp.ui.model.TileType;
import com.obvimex.chimp.ui.model.links.HubLink;
import com.obvimex.chimp.ui.props.IntegerProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.Either;
import com.obvimex.chimp.util.Tiles;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func1;

public class CudaTileGridVM extends BaseVM {

    @Inject CudaStore cudaStore;

    public final Prop<HubScreen.ToolbarStatus> toolbarStatus = new Prop<>();
    /**
     * Starts at 10 columns; its observable is passed into `streamHubItemsWithAds` for each
     * item-list emission.
     */
    public final IntegerProp columns = new IntegerProp(10);

    private final HubLink hubLink;
    private final ListFetchable<Item> items;
    private final GridSection section;
    private final ListFetchable<ComponentBinder> binders;
    private final Observable<Boolean> loading;

    public CudaTileGridVM(Context context, final HubLink hubLink, final GridSection section, ListFetchable<Item> items, Observable<Boolean> loading) {
        this.hubLink = hubLink;
        this.items = items;
        this.section = section;
        this.loading = loading;

        // Injection happens before `binders` is built, because the mapping below calls
        // `cudaStore`.
        VesselApp.from(context).injectMembers(this);

        // Each emitted item list is turned into a new stream of binder lists through `flatMap`.
        binders = items.flatMap(new Func1<List<Item>, Observable<List<ComponentBinder>>>() {
            @Override
            public Observable<List<ComponentBinder>> call(List<Item> tiles) {
                // Holds only the masthead binder, if there is one; it is copied for each emission
                // rather than added to.
                final List list = new ArrayList();
                if (hasMasthead()) {
                    // A featured masthead uses the section's own masthead item, so no item is
                    // taken from `tiles`.
                    if (section.mastheadMeta.mastheadType == MastheadType.FEATURED) {
                        list.add(mastheadBinder(MastheadType.FEATURED, section.mastheadMeta.item));
                    } else if (!tiles.isEmpty()) {
                        // Non-featured mastheads take the first item, which then is dropped from
                        // the grid; an empty list shows neither. With five items, one goes to the
                        // masthead and four remain.
                        Item mastheadItem = tiles.get(0);
                        list.add(mastheadBinder(section.mastheadMeta.mastheadType, mastheadItem));
                        tiles = tiles.subList(1, tiles.size());
                    }
                }
                // The list passed in has already lost the masthead item when a non-featured
                // masthead is shown.
                return cudaStore.streamHubItemsWithAds(tiles, hubLink, section.title, CudaTileGridVM.this.columns.getObservable(true)).map(new Func1<List<Either<Item, Cuda>>, List<ComponentBinder>>() {
                    @Override
                    public List<ComponentBinder> call(List<Either<Item, Cuda>> things) {
                        // The mapper is rebuilt from `section.tileType` on each emission.
                        Func1 mapper = foregroundMapper(section.tileType);
                        Iterator iterator = things.iterator();
                        List result = new ArrayList(list);
                        while (iterator.hasNext()) {
                            Either e = (Either) iterator.next();
                            // Each emission starts from the masthead binders in a fresh list.
                            result.add(mapper.call(e));
                        }
                        return result;
                    }
                });
            }
        });
    }

    public Observable<Boolean> getLoading() {
        return loading;
    }

    public ListFetchable<ComponentBinder> getBinders() {
        return binders;
    }

    /**
     * Left values are item tiles mapped by `tileMapper`; right values become a `CudaForeground`
     * binder set through `cudaSetter`.
     */
    public Func1<Either<Item, Cuda>, ComponentBinder> foregroundMapper(TileType tileType) {
        final Func1<Item, ComponentBinder> itemMapper = tileMapper(tileType);
        return new Func1<Either<Item, Cuda>, ComponentBinder>() {
            @Override
            public ComponentBinder call(Either<Item, Cuda> tileItem) {
                if (tileItem.hasLeft()) {
                    return itemMapper.call(tileItem.getLeft());
                } else {
                    return ComponentBinder.of(CudaForeground.class, tileItem.getRight(), CudaForeground.cudaSetter);
                }
            }
        };
    }

    /**
     * The overlay type gets an `OverlayTile` binder with a fixed aspect ratio; every other tile
     * type is handed to `Tiles.binderFor`.
     */
    public Func1<Item, ComponentBinder> tileMapper(TileType tileType) {
        switch (tileType) {
            case overlay:
                return new Func1<Item, ComponentBinder>() {
                    @Override
                    public ComponentBinder call(Item item) {
                        return ComponentBinder.of(OverlayTile.class, item, new Action2<OverlayTile, Item>() {
                            @Override
                            public void call(OverlayTile component, Item item) {
                                component.aspectRatio.setValue(1.0666667F);
                                component.item.setValue(item);
                            }
                        });
                    }
                };
            default:
                return Tiles.binderFor(tileType);
        }
    }

    /**
     * Only `SIMPLE` pairs the given item with `section.mastheadMeta.item`, so it requires a
     * masthead. Any type other than `FEATURED` and `SIMPLE` falls through to a cover masthead.
     */
    public ComponentBinder mastheadBinder(MastheadType mastheadType, Item item) {
        switch (mastheadType) {
            case FEATURED:
                return ComponentBinder.of(FeaturedMastheadTile.class, item, FeaturedMastheadTile.itemBinder);
            case SIMPLE:
                return ComponentBinder.of(SimpleMastheadTile.class, new Pair<>(item, section.mastheadMeta.item), SimpleMastheadTile.pairUpdater);
            default:
                return ComponentBinder.of(CoverMastheadTile.class, item, CoverMastheadTile.itemBinder);
        }
    }

    public TileType getTileType() {
        return section.tileType;
    }

    /**
     * A non-null `mastheadMeta` is the only test; the masthead type is checked later in the binder
     * mapping.
     */
    public boolean hasMasthead() {
        return section.mastheadMeta != null;
    }

}
