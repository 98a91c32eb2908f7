/*
 * View-model-driven component that shows a WatchVM as a swipe-disabled pager of four pages: two
 * tile-grid sections, video details and comments. onInit builds the pager adapter, whose factory
 * records each group it creates in sectionGroup. bindWatch subscribes the page list into that
 * group, reports section changes to metrics and moves the pager as the content view changes.
 * selectedIndex holds the highest page reached, so pages are added to the adapter when first
 * visited and kept afterwards. On unbind the view model's comments are released before the
 * superclass unbinds.
 */
package com.obvimex.chimp.ui.components;

import android.util.Pair;
import android.view.MotionEvent;

import com.obvimex.android.R;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.WatchSection;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentPagerAdapter;
import com.obvimex.chimp.ui.adapters.components.ObserverComponentGroup;
import com.obvimex.chimp.ui.model.TileType;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.viewmodel.BaseVM;
import com.obvimex.chimp.ui.viewmodel.WatchVM;
import com.obvimex.chimp.ui.viewmodel.WatchVM$ContentView;
import com.obvimex.chimp.ui.views.RxViewPager;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class WatchScreenContent extends VMComponent {
    private ComponentPagerAdapter pagerAdapter;
    /**
     * Set when the comments page's binder runs; dispatchTouchToComments reads it.
     */
    CommentsSection commentsSection;
    @Inject MetricsStore metricsStore;

    @Inject @Named("isTablet")
    Boolean isTablet;

    /**
     * Pixel size of the tile_grid_spacing dimension, read in onInit and pushed into every section
     * grid.
     */
    int tileSpacing;
    /**
     * Shared by all section grids through bindProp, so changing it re-orients each of them; starts
     * vertical.
     */
    public Prop<TileGrid$Orientation> orientation = new Prop<>(TileGrid$Orientation.VERTICAL);

    /**
     * The group most recently created by the pager adapter's factory; bindWatch feeds the page
     * list into it.
     */
    ObserverComponentGroup sectionGroup;
    /**
     * Highest content-view ordinal reached so far; starting at 0 means only the first section page
     * exists at first.
     */
    BehaviorSubject<Integer> selectedIndex = BehaviorSubject.create(0);

    @Override
    public void bindViewModel(BaseVM vm) {
        bindWatch((WatchVM) vm);
    }

    @Override
    protected void onInit() {
        super.onInit();

        pagerAdapter = new ComponentPagerAdapter(new Func1<ComponentGroup.State, ComponentGroup>() {
            @Override
            public ComponentGroup call(ComponentGroup.State componentGroup) {
                // Assigning and returning in one expression keeps the group handed to the adapter
                // identical to the one bindWatch subscribes into.
                return (sectionGroup = new ObserverComponentGroup(componentGroup));
            }
        });

        ((RxViewPager) view).setOffscreenPageLimit(3);
        ((RxViewPager) view).setAdapter(pagerAdapter);
        ((RxViewPager) view).setSwipeDisabled(true);
        // Read once here, so every section grid built later gets the same spacing.
        tileSpacing = getResources().getDimensionPixelSize(R.dimen.tile_grid_spacing);
    }

    protected ComponentBinder createSectionBinder(final WatchVM vm, final TileType sectionTileType, final int sectionIndex) {
        // Keys come out as "section0" and "section1", one per section page.
        return ComponentBinder.of(TileGrid.class, String.format("section%s", sectionIndex), new Action2<TileGrid, String>() {
            @Override
            public void call(TileGrid tileGrid, String key) {
                tileGrid.tileSpacing.setValue(tileSpacing);

                bindProp("sectionOrientation", orientation.observable(), tileGrid.orientation);
                // vm.sections is indexed only when this binder runs, not when it is created.
                tileGrid.viewModel.setValue(vm.getSectionGrid(vm.sections.get(sectionIndex), sectionTileType));
            }
        });
    }

    protected ComponentBinder createDetailsBinder(final WatchVM vm) {
        return ComponentBinder.of(VideoDetails.class, "detailsButton", new Action2<VideoDetails, String>() {
            @Override
            public void call(VideoDetails videoDetails, String key) {
                // The details page and the comments page both follow the player's current video.
                bindProp("videoDetailsVideo", vm.observePlayerVideo(), videoDetails.video);
            }
        });
    }

    protected ComponentBinder createCommentsBinder(final WatchVM vm) {
        return ComponentBinder.of(CommentsSection.class, "commentsButton", new Action2<CommentsSection, String>() {
            @Override
            public void call(CommentsSection comments, String key) {
                // Kept so that dispatchTouchToComments can later route touches to this section.
                commentsSection = comments;
                bindProp("commentsSectionItem", vm.observePlayerVideo(), comments.commentableProp);
                comments.bindViewModel(vm.comments);
            }
        });
    }

    // Only the pages up to the furthest selected content view are handed to the pager.
    protected Observable<List<ComponentBinder>> observeSections(final WatchVM vm, final TileType sectionTileType) {
        // List positions must match WatchVM$ContentView ordinals, because selectedIndex,
        // setCurrentItem and dispatchTouchToComments all use the ordinal as the page index.
        final List<ComponentBinder> list = Arrays.asList(
                createSectionBinder(vm, sectionTileType, 0),
                createSectionBinder(vm, sectionTileType, 1),
                createDetailsBinder(vm),
                createCommentsBinder(vm)
        );
        // For example, index 2 yields section0, section1 and details, while comments stays out
        // until index 3; distinctUntilChanged skips repeats of the same prefix.
        return selectedIndex.distinctUntilChanged().map(new Func1<Integer, List<ComponentBinder>>() {
            @Override
            public List<ComponentBinder> call(Integer index) {
                return list.subList(0, index + 1);
            }
        });
    }

    @Override
    protected void onUnbind() {
        // The view model can be null here if nothing was bound, so release is skipped in that
        // case.
        WatchVM vm = (WatchVM) viewModel.getValue();
        if (vm != null) {
            vm.comments.release();
        }
        super.onUnbind();
    }

    public void bindWatch(final WatchVM vm) {
        // Small screens get list_item tiles and all others get overlay tiles.
        subscribe("sections", observeSections(vm, VesselApp.isSmallScreen(getContext()) ? TileType.list_item : TileType.overlay), sectionGroup);

        subscribeOnce("currentSection", vm.observeSection(), new Action1<WatchSection>() {
            @Override
            public void call(WatchSection watchSection) {
                metricsStore.trackTabView(vm.getVideoLink(), watchSection);
            }
        });
        // pairWithPrevious delivers (previous, current) pairs, which lets the animation rule
        // compare the old and new page.
        subscribeOnce("currentContentView", RxUtil.pairWithPrevious(vm.observeContentView()), new Action1<Pair<WatchVM$ContentView, WatchVM$ContentView>>() {
            @Override
            public void call(Pair<WatchVM$ContentView, WatchVM$ContentView> contentViewPair) {
                WatchVM$ContentView prev = contentViewPair.first;
                WatchVM$ContentView selected = contentViewPair.second;

                if (selected != null) {
                    // Max stops the prefix from shrinking: returning from comments (3) to the
                    // first section leaves the index at 3, so all four pages stay. The index is
                    // updated before the pager moves, so the page list already reaches the target
                    // page.
                    selectedIndex.onNext(Math.max(selected.ordinal(), (Integer) selectedIndex.getValue()));

                    // On phones, switching to or from the comments page is not animated.
                    final boolean animated = isTablet || (prev != WatchVM$ContentView.COMMENTS && selected != WatchVM$ContentView.COMMENTS);
                    ((RxViewPager) view).setCurrentItem(selected.ordinal(), animated);
                }
            }
        });
    }

    public boolean dispatchTouchToComments(MotionEvent ev) {
        // Returns false unless the pager is on the comments page; otherwise commentsSection
        // decides from the touch position.
        return ((RxViewPager) view).getCurrentItem() == WatchVM$ContentView.COMMENTS.ordinal()
                ? commentsSection.isTouchBelowList(ev)
                : false;
    }
}
