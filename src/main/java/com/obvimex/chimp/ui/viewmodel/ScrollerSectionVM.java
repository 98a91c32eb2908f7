/*
 * Builds the view model for a hub section shown as a scrolling pager of tiles. It queries the
 * section's items and puts masthead entries in front when the section has mastheadMeta. cudaStore
 * then mixes in ads, and itemToBinder turns each entry into a tile binder. The resulting list is
 * cached for an hour and drives both observeEmpty and the toolbar status for the selected page.
 * The constructor injects the stores, so they are ready as soon as construction finishes.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.content.Context;
import android.support.v4.util.Pair;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.Cuda;
import com.obvimex.chimp.data.api.model.HubItem;
import com.obvimex.chimp.data.api.model.HubItem$HubItemType;
import com.obvimex.chimp.data.api.model.HubSection;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.MastheadMeta;
import com.obvimex.chimp.data.api.model.MastheadType;
import com.obvimex.chimp.data.stores.CudaStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.rx.FetchableResult;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.CudaForeground;
import com.obvimex.chimp.ui.components.HubScrollerPager;
import com.obvimex.chimp.ui.components.screens.HubScreen;
import com.obvimex.chimp.ui.components.tiles.CoverMastheadTile;
import com.obvimex.chimp.ui.components.tiles.FeaturedMastheadTile;
import com.obvimex.chimp.ui.components.tiles.OverlayTile;
import com.obvimex.chimp.ui.components.tiles.SimpleMastheadTile;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.Either;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Subclass of {@link SectionVM} for rendering a HubScroller.
 */
public class ScrollerSectionVM extends SectionVM {
    public static final TimeUnit cacheTimeUnit = TimeUnit.HOURS;
    /**
     * Binder callback that puts this view model into the pager's sectionVm prop, so the view can
     * read its items and selected index.
     */
    private static final Action2<HubScrollerPager, ScrollerSectionVM> detachAction = new Action2<HubScrollerPager, ScrollerSectionVM>() {
        @Override
        public void call(HubScrollerPager view, ScrollerSectionVM vm) {
            view.sectionVm.set(vm);
        }
    };
    final HubSection hubSection;
    /**
     * The pager's current page, starting at the first. getToolbarStatus recomputes each time this
     * changes.
     */
    public Prop<Integer> selectedIndex = new Prop<>(0);
    /**
     * Maps an ad (right side) to CudaForeground and a HubItem (left side) to a tile chosen by its
     * type. MASTHEAD_SIMPLE reads item.mastheadMeta.item, so such items need a non-null
     * mastheadMeta. Any other type, CUDA included, falls through to OverlayTile, which receives
     * the whole HubItem as its data.
     */
    static final Func1<Either<HubItem, Cuda>, ComponentBinder> itemToBinder = new Func1<Either<HubItem, Cuda>, ComponentBinder>() {
        @Override
        public ComponentBinder call(Either<HubItem, Cuda> itemOrCuda) {
            if(itemOrCuda.hasLeft()) {
                HubItem item = itemOrCuda.getLeft();
                HubItem$HubItemType type = item.hubItemType;
                if(type == HubItem$HubItemType.MASTHEAD_COVER) {
                    return ComponentBinder.of(CoverMastheadTile.class, item.item, CoverMastheadTile.itemBinder);
                } else if(type == HubItem$HubItemType.MASTHEAD_FEATURED) {
                    return ComponentBinder.of(FeaturedMastheadTile.class, item.item, FeaturedMastheadTile.itemBinder);
                } else if(type == HubItem$HubItemType.MASTHEAD_SIMPLE) {
                    return ComponentBinder.of(SimpleMastheadTile.class, new Pair<>(item.item, item.mastheadMeta.item), SimpleMastheadTile.pairUpdater);
                } else {
                    return ComponentBinder.of(OverlayTile.class, item, OverlayTile.itemBinder);
                }
            } else {
                return ComponentBinder.of(CudaForeground.class, itemOrCuda.getRight(), CudaForeground.cudaSetter);
            }
        }
    };
    @Inject QueryStore queryStore;
    @Inject CudaStore cudaStore;
    private final ComponentBinder<HubScrollerPager, ScrollerSectionVM> binder;

    public ScrollerSectionVM(Context ctx, HubVM hubVM, HubSection section) {
        super(hubVM, section);
        this.hubSection = section;
        // The binder is built once and returned unchanged by getBinder.
        binder = ComponentBinder.of(HubScrollerPager.class, this, detachAction);
        // queryStore and cudaStore are null until this injection runs. No method that touches them
        // may be called before this point.
        VesselApp.injectInto(ctx, this);
    }

    @Override
    public Observable<HubScreen.ToolbarStatus> getToolbarStatus() {
        // combineLatest waits until both the index and the item list have emitted. After that, a
        // change to either one produces a new status.
        return Observable.combineLatest(selectedIndex.observable(), observeItems(), new Func2<Integer, FetchableResult<List<ComponentBinder>>, HubScreen.ToolbarStatus>() {
            @Override
            public HubScreen.ToolbarStatus call(Integer selIdx, FetchableResult<List<ComponentBinder>> listFetchableResult) {
                // A null result, a null list, or an index past the end skips straight to the
                // default. For example, index 3 against a list of 2 binders falls through.
                if(listFetchableResult != null && listFetchableResult.value != null && selIdx < listFetchableResult.value.size()) {
                    ComponentBinder comp = listFetchableResult.value.get(selIdx);
                    // Only binders whose data is the HubItem itself, which is the OverlayTile
                    // branch of itemToBinder, can report the CUDA type here.
                    if(comp.data instanceof HubItem) {
                        HubItem item = (HubItem)comp.data;
                        if(item.hubItemType == HubItem$HubItemType.CUDA) {
                            return HubScreen.ToolbarStatus.HIDDEN;
                        }
                    }
                }
                // Default to Translucent unless we don't have a MastheadMeta (for the header), in which case default to Solid;
                return section instanceof HubSection && ((HubSection)section).mastheadMeta != null ? HubScreen.ToolbarStatus.TRANSLUCENT : HubScreen.ToolbarStatus.SOLID;
            }
        });
    }

    @Override public ComponentBinder getBinder() {
        return binder;
    }

    @Override
    public Observable<Boolean> observeEmpty() {
        // Emitting false first keeps the section from showing as empty while loading. It turns
        // true only when a loaded list is empty and the fetchable has no further pages.
        return Observable.just(false).concatWith(observeItems().map(new Func1<FetchableResult<List<ComponentBinder>>, Boolean>() {
            @Override
            public Boolean call(FetchableResult<List<ComponentBinder>> items) {
                return items != null && items.value != null && items.value.size() == 0 && items.fetchable != null && !items.fetchable.hasMore();
            }
        }));
    }

    /**
     * Every item from the source becomes a masthead entry that carries the same meta.
     */
    final Observable<HubItem> toMastheadItems(Observable<Item> itemObservable, final MastheadMeta meta) {
        return itemObservable.map(new Func1<Item, HubItem>() {
            @Override
            public HubItem call(Item item) {
                return HubItem.createMasthead(item, meta);
            }
        });
    }

    private Observable<HubItem> toTileItems(Observable<Item> itemObservable) {
        return itemObservable.map(new Func1<Item, HubItem>() {
            @Override
            public HubItem call(Item item) {
                return HubItem.createTile(item);
            }
        });
    }

    public Observable<FetchableResult<List<ComponentBinder>>> observeItems() {
        // The factory builds the pipeline that the cacher keeps under the key "hubItems", set to
        // expire after one hour.
        return getCacher().getObservableExpiring("hubItems", 1L, cacheTimeUnit, new Func0<Observable<FetchableResult<List<ComponentBinder>>>>() {
            @Override
            public Observable<FetchableResult<List<ComponentBinder>>> call() {
                return fetchPage(8)
                    .flatMap(new Func1<List<Either<HubItem, Cuda>>, Observable<List<ComponentBinder>>>() {
                        @Override
                        public Observable<List<ComponentBinder>> call(List<Either<HubItem, Cuda>> itemsOrCudas) {
                            // Each item or ad in a page goes through itemToBinder, and the results
                            // are collected back into a single list.
                            return RxUtil.fromNullableList(itemsOrCudas).map(itemToBinder).toList();
                        }
                    })
                    .fetchResults();
            }
        });
    }

    protected ListFetchable<HubItem> queryItems() {
        // Each page of query results is rebuilt into HubItems, with any masthead entries placed
        // first.
        return queryStore.queryItems(hubSection.query).flatMap(new Func1<List<Item>, Observable<List<HubItem>>>() {
            @Override
            public Observable<List<HubItem>> call(List<Item> items) {
                Observable<Item> rounding = Observable.from(items);
                Observable<HubItem> leading = Observable.empty();
                if (hubSection.mastheadMeta != null) {
                    // Take query items A, B, C. With a FEATURED masthead whose item is M, the page
                    // becomes masthead M followed by tiles A, B, C. With any other masthead type,
                    // A becomes the masthead and B, C become tiles. Without mastheadMeta, the page
                    // is tiles A, B, C. An empty page with a non-FEATURED masthead yields an empty
                    // list.
                    boolean hasTwoTiles = hubSection.mastheadMeta.mastheadType == MastheadType.FEATURED;
                    if (hasTwoTiles) {
                        leading = leading.concatWith(toMastheadItems(Observable.just(hubSection.mastheadMeta.item), hubSection.mastheadMeta));
                        leading = leading.concatWith(toTileItems(rounding));
                    } else {
                        leading = leading.concatWith(toMastheadItems(rounding.take(1), hubSection.mastheadMeta));
                        leading = leading.concatWith(toTileItems(rounding.skip(1)));
                    }
                } else {
                    leading = toTileItems(rounding);
                }
                // concatWith keeps the masthead entries ahead of the tiles, and toList turns them
                // into one list per page.
                return leading.toList();
            }
        });
    }

    protected ListFetchable<Either<HubItem, Cuda>> fetchPage(final int pageLen) {
        return queryItems().flatMap(new Func1<List<HubItem>, Observable<List<Either<HubItem, Cuda>>>>() {
            @Override
            public Observable<List<Either<HubItem, Cuda>>> call(List<HubItem> hubItems) {
                // The store combines the hub items with ads for this hub and section title, giving
                // HubItems on the left and ads on the right.
                return cudaStore.getHubItemsWithAds(hubItems, hubVm.hub, section.title);
            }
        });
    }

}
