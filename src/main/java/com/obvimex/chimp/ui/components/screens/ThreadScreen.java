/*
 * Screen that shows one capture thread, a seed capture followed by its replies, in a scrolling
 * list with a seed overlay and a reply button. Data passes through a chain of State objects:
 * seedId drives seedState, which with cursor and the selected sort drives capturesState;
 * bindersState turns those captures into tile binders, and componentsState holds the fetched
 * binder list. The factory of capturesState dereferences sortOptionVM, which is only assigned in
 * onInit, so that factory must not be run before onInit. onBind links the loaded seed to the
 * overlay and reply button and feeds bindersState into the scroll container.
 */
package com.obvimex.chimp.ui.components.screens;

import android.media.AudioManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.SortOption;
import com.obvimex.chimp.data.api.model.capture.CaptureId;
import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.community.CaptureReply;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.data.stores.CaptureBrowseEvents;
import com.obvimex.chimp.data.stores.CaptureEvents;
import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.data.stores.CommentsStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.IInterceptBackButton;
import com.obvimex.chimp.ui.PositionProvider;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.HalfCircleButton;
import com.obvimex.chimp.ui.components.JustView;
import com.obvimex.chimp.ui.components.ScrollContainer;
import com.obvimex.chimp.ui.components.capture.ThreadHeader;
import com.obvimex.chimp.ui.components.tiles.EndCardTile;
import com.obvimex.chimp.ui.components.tiles.ThreadReplyTile;
import com.obvimex.chimp.ui.components.tiles.ThreadSeedOverlay;
import com.obvimex.chimp.ui.components.tiles.ThreadSeedTile;
import com.obvimex.chimp.ui.model.BackButtonEvent;
import com.obvimex.chimp.ui.model.links.RecordCaptureLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.state.State;
import com.obvimex.chimp.ui.viewmodel.SortOptionVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.subjects.BehaviorSubject;

public class ThreadScreen extends Component<FrameLayout> implements IInterceptBackButton {

    ScrollContainer scrollContainer;
    ThreadSeedOverlay seedOverlay;
    HalfCircleButton replyButton;

    /**
     * A value of 0 or less, or null, means no seed, and seedState then emits only null.
     */
    public Prop<Long> seedId = new Prop<>(0L);
    /**
     * Passed unchanged to fetchReplies as the reply cursor each time capturesState builds a fetch.
     */
    public Prop<Long> cursor = new Prop<>(0L);
    /**
     * Shared with every seed and reply tile; bindersState records each capture's index in it.
     */
    protected PositionProvider<Capture> positionProvider = new PositionProvider<>();
    /**
     * Starts false and only changes from the scroll listener, when position 0 leaves or returns to
     * view.
     */
    BehaviorSubject<Boolean> overlayVisible = BehaviorSubject.create(false);

    @Inject CaptureQueryStore captureQueryStore;
    @Inject CaptureUploadStore captureUploadStore;
    @Inject MetricsStore metricsStore;
    @Inject CommentsStore commentsStore;

    SortOptionVM sortOptionVM;

    /**
     * Each seed tile gets the shared position provider and tap action. Its allowVideo is true only
     * while this capture's binder is the scroll container's visible binder, and the binding key
     * contains the capture id so each capture has its own key.
     */
    final Action2<ThreadSeedTile, CaptureSeed> seedTileBinder = new Action2<ThreadSeedTile, CaptureSeed>() {
        @Override
        public void call(final ThreadSeedTile tile, final CaptureSeed capture) {
            tile.capture.setValue(capture);
            tile.positionProvider.setValue(positionProvider);
            tile.onTap.setValue(scrollToCaptureAction);

            bindProp("allowVideo|" + capture.id, observeVisibility(capture), tile.allowVideo);
        }
    };

    /**
     * Hands the header the shared sortOptionVM, so a sort picked in the header reaches
     * capturesState through observeSelectedItem.
     */
    final Action2<ThreadHeader, CaptureSeed> headerBinder = new Action2<ThreadHeader, CaptureSeed>() {
        @Override
        public void call(final ThreadHeader view, final CaptureSeed capture) {
            view.captureSeed.setValue(capture);
            view.sortOption.setValue(sortOptionVM);
        }
    };

    final Action2<ThreadReplyTile, CaptureReply> replyTileBinder = new Action2<ThreadReplyTile, CaptureReply>() {
        @Override
        public void call(final ThreadReplyTile tile, final CaptureReply capture) {
            tile.capture.setValue(capture);
            tile.positionProvider.setValue(positionProvider);
            tile.onTap.setValue(scrollToCaptureAction);

            bindProp("allowVideo|" + capture.id, observeVisibility(capture), tile.allowVideo);
        }
    };

    /**
     * The data is the last seed of the list, which is null when the list holds no seed.
     */
    final Action2<EndCardTile, CaptureSeed> endCardBinder = new Action2<EndCardTile, CaptureSeed>() {
        @Override
        public void call(final EndCardTile view, final CaptureSeed data) {
            view.seed.setValue(data);
        }
    };

    /**
     * switchMap drops the load for an earlier id when a new id arrives. For a positive id it emits
     * null first and then the store's seed, so downstream states clear while the new seed loads.
     * For example, seedId 0 gives a single null.
     */
    public State<CaptureSeed> seedState = new State<CaptureSeed>(null, new Func0<Observable<CaptureSeed>>() {
        @Override
        public Observable<CaptureSeed> call() {
            return seedId.getObservable(true).switchMap(new Func1<Long, Observable<? extends CaptureSeed>>() {
                @Override
                public Observable<? extends CaptureSeed> call(Long seedId) {
                    if (seedId != null && seedId > 0) {
                        return Observable.just((CaptureSeed) null).concatWith(captureQueryStore.getSeed(seedId));
                    }

                    return Observable.just((CaptureSeed) null);
                }
            });
        }
    });

    /**
     * A null seed gives a null fetchable, which bindersState passes on as null and componentsState
     * turns into an empty list.
     */
    public State<ListFetchable<Capture>> capturesState = new State<ListFetchable<Capture>>(null, new Func0<Observable<ListFetchable<Capture>>>() {
        @Override
        public Observable<ListFetchable<Capture>> call() {
            return RxUtil.zipFlatMap3(seedState.asObservable(), cursor.observable(), sortOptionVM.observeSelectedItem(),
                    new Func3<CaptureSeed, Long, SortOption, Observable<ListFetchable<Capture>>>() {
                        @Override
                        public Observable<ListFetchable<Capture>> call(final CaptureSeed seed, Long cursor,
                                                                       final SortOption sortOption) {
                            // The result is a fetchable whose page is the seed followed by the
                            // replies fetched for this seed, sort value and cursor.
                            if (seed != null) {
                                // start with the seed and return all the replies
                                return Observable.just(captureQueryStore.fetchReplies(seed.id, sortOption.value, cursor)
                                        .flatMap(
                                                new Func1<List<CaptureReply>, Observable<List<Capture>>>() {
                                                    @Override
                                                    public Observable<List<Capture>> call(List<CaptureReply> captureReplies) {
                                                        // With 3 replies the list is [seed, r1, r2, r3] with
                                                        // capacity 4; with null replies it is just [seed].
                                                        int size = captureReplies == null ? 0 : captureReplies.size();
                                                        List<Capture> captures = new ArrayList<Capture>(size + 1);
                                                        captures.add(seed);

                                                        if (captureReplies != null) {
                                                            captures.addAll(captureReplies);
                                                        }
                                                        return Observable.just(captures);
                                                    }
                                                }));
                            }

                            return Observable.just((ListFetchable<Capture>) null);
                        }
                    });
        }
    });

    public State<ListFetchable<ComponentBinder>> bindersState = new State<ListFetchable<ComponentBinder>>(null, new Func0<Observable<ListFetchable<ComponentBinder>>>() {
        @Override
        public Observable<ListFetchable<ComponentBinder>> call() {
            return capturesState.asObservable().map(new Func1<ListFetchable<Capture>, ListFetchable<ComponentBinder>>() {
                @Override
                public ListFetchable<ComponentBinder> call(ListFetchable<Capture> listFetchable) {
                    // Null passes through untouched so componentsState can fall back to an empty
                    // list.
                    if (listFetchable == null) {
                        return null;
                    }

                    return listFetchable.flatMap(new Func1<List<Capture>, Observable<List<ComponentBinder>>>() {
                        @Override
                        public Observable<List<ComponentBinder>> call(List<Capture> captures) {
                            int size = captures == null ? 0 : captures.size();
                            List<ComponentBinder> componentBinders = new ArrayList<ComponentBinder>(size);

                            // The capture count is handed to positionProvider before the
                            // per-capture indices are recorded.
                            positionProvider.setPosition(size);

                            // Remembers the most recent seed, so each later reply is linked to it
                            // and the end card receives the last one.
                            CaptureSeed lastSeed = null;
                            for (int i = 0; i < size; i++) {
                                Capture capture = captures.get(i);
                                positionProvider.setPositionFor(capture, i);

                                // A seed adds two binders, tile then header, so binder indices run
                                // ahead of capture indices. For example, [seed, r1, r2] gives
                                // [seedTile, header, r1, r2, endCard, spacer], where r1 has
                                // capture index 1 but binder index 3.
                                if (capture instanceof CaptureSeed) {
                                    lastSeed = (CaptureSeed) capture;
                                    componentBinders.add(ComponentBinder.of(ThreadSeedTile.class, (CaptureSeed) capture, seedTileBinder));
                                    componentBinders.add(ComponentBinder.of(ThreadHeader.class, (CaptureSeed) capture, headerBinder));
                                }

                                if (capture instanceof CaptureReply) {
                                    CaptureReply reply = (CaptureReply) capture;
                                    // Mutates the reply object itself, setting its seed to the
                                    // nearest preceding seed, or null if none came before it.
                                    reply.seed = lastSeed;
                                    componentBinders.add(ComponentBinder.of(ThreadReplyTile.class, reply, replyTileBinder));
                                }
                            }

                            // The end card and the spacer are appended to every list, even one
                            // with no seed.
                            componentBinders.add(ComponentBinder.of(EndCardTile.class, lastSeed, endCardBinder));
                            // trailing spacer with a minimum height
                            componentBinders.add(ComponentBinder.of(JustView.class, "spacer", new Action2<JustView, String>() {
                                @Override
                                public void call(JustView justView, String s) {
                                    // Converts 15 dp to pixels for the spacer's minimum height.
                                    justView.getView().setMinimumHeight(dpToPixels(15));
                                }
                            }));

                            return Observable.just(componentBinders);
                        }
                    });
                }
            });
        }
    });

    /**
     * Starts as an empty list, so scrollToCapture can iterate it before any fetch. switchMap drops
     * the fetch of an older fetchable when bindersState emits a new one.
     */
    public State<List<ComponentBinder>> componentsState = new State<List<ComponentBinder>>(Collections.<ComponentBinder> emptyList(), new Func0<Observable<List<ComponentBinder>>>() {
        @Override
        public Observable<List<ComponentBinder>> call() {
            return bindersState.asObservable().switchMap(new Func1<ListFetchable<ComponentBinder>, Observable<? extends List<ComponentBinder>>>() {
                @Override
                public Observable<? extends List<ComponentBinder>> call(ListFetchable<ComponentBinder> listFetchable) {
                    if (listFetchable != null) {
                        return listFetchable.fetch();
                    }

                    return Observable.just(Collections.<ComponentBinder> emptyList());
                }
            });
        }
    });

    @Override
    protected void onInit() {
        super.onInit();

        // Makes the reply button a half circle anchored to the bottom edge.
        replyButton.edge.setValue(HalfCircleButton.Edge.BOTTOM);
        // Two sort choices, each a label plus an ordering key; the selected option's value is what
        // fetchReplies receives.
        sortOptionVM = new SortOptionVM(getContext(), Arrays.asList(new SortOption("MOST RECENT", "-created_at"),
                new SortOption("MOST POPULAR", "-vote_score")));

        scrollContainer.addScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The overlay is shown once list position 0, the seed tile, is scrolled out of
                // view. onNext runs only on a change, so scrolling within one state sends no
                // repeats.
                boolean overlayVisible = !scrollContainer.isPositionVisible(0);
                if (overlayVisible != ThreadScreen.this.overlayVisible.getValue()) {
                    ThreadScreen.this.overlayVisible.onNext(overlayVisible);
                }
            }
        });

        // Accepts only seed, reply and end-card tile views; header and spacer views are rejected.
        scrollContainer.itemFilter.setValue(new Func1<View, Boolean>() {
            @Override
            public Boolean call(View view) {
                return ThreadSeedTile.fromViewOfType(view, ThreadSeedTile.class) != null
                        || ThreadReplyTile.fromViewOfType(view, ThreadReplyTile.class) != null
                        || EndCardTile.fromViewOfType(view, EndCardTile.class) != null;
            }
        });

        // Makes the hardware volume keys adjust the music stream for this activity.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onBind() {
        super.onBind();

        // Each seed emission updates the overlay, subscribes to the seed status fetch, and arms
        // the reply button with that seed.
        subscribe("overlayCapture", seedState.observeValues(), new Action1<CaptureSeed>() {
            @Override
            public void call(final CaptureSeed seed) {
                seedOverlay.seedProp.setValue(seed);
                subscribe("reportThreadView", captureQueryStore.fetchSeedStatus(seed));

                subscribeOnce("onReply", replyButton.touches(), new Action1<MotionEvent>() {
                    @Override
                    public void call(MotionEvent motionEvent) {
                        metricsStore.trackCommunityBrowse(CaptureBrowseEvents.browse_playback_overlay_reply, seed);
                        metricsStore.trackCommunityCapture(CaptureEvents.capture_start, new CaptureId(String.valueOf(seed.id)));
                        // Creates a reply capture for the seed's item and id and posts a link that
                        // opens recording for it.
                        eventStore.post(RecordCaptureLink.create(captureUploadStore.createReplyCapture(seed.itemId, seed.id)));
                    }
                });
            }
        }, new Action1<Throwable>() {
            // Any error while loading the seed shows a toast and leaves the screen through the
            // activity's back press.
            @Override
            public void call(Throwable ignored) {
                showToast(getString(R.string.thread_load_error));
                getActivity().onBackPressed();
            }
        });

        bindProp("overlayVisible", overlayVisible, seedOverlay.showOverlayProp);
        // The scroll container receives the binders fetchable directly; componentsState separately
        // keeps the fetched list for scrollToCapture.
        bindProp("fetchable", bindersState.asObservable(), scrollContainer.fetchable);
    }

    /**
     * Emits true while the container's visible binder holds data equal to this capture, and false
     * otherwise, including when there is no visible binder.
     */
    protected Observable<Boolean> observeVisibility(final Capture capture) {
        return scrollContainer.visibleBinder.asObservable().map(new Func1<ComponentBinder, Boolean>() {
            @Override
            public Boolean call(ComponentBinder binder) {
                return binder != null && ObjectUtil.equalsNullSafe(binder.data, capture);
            }
        });
    }

    /**
     * The same three classes as the scroll container's item filter, so headers and spacers are
     * skipped when scrolling.
     */
    protected boolean isThreadItem(ComponentBinder binder) {
        return binder.componentClass == ThreadReplyTile.class || binder.componentClass == ThreadSeedTile.class ||
                binder.componentClass == EndCardTile.class;
    }

    /**
     * Matches only thread items whose data equals the capture. Because the end card holds the last
     * seed, it can match too, but the seed tile comes first and is found first.
     */
    protected boolean isItemFor(ComponentBinder componentBinder, Capture capture) {
        return (componentBinder.componentClass == ThreadReplyTile.class || componentBinder.componentClass == ThreadSeedTile.class ||
                componentBinder.componentClass == EndCardTile.class) && ObjectUtil.equalsNullSafe(capture, componentBinder.data);
    }

    /**
     * Set as onTap on every seed and reply tile, so tapping one advances the list.
     */
    protected final Action1<Capture> scrollToCaptureAction = new Action1<Capture>() {
        @Override
        public void call(Capture capture) {
            scrollToCapture(capture);
        }
    };

    // scrolls to the next thread item after the given capture, wrapping around
    private void scrollToCapture(Capture capture) {
        // The search starts at each binder that matches the capture and walks forward with
        // wrap-around to the next thread item. For example, with [seedTile0, header1, r2, r3,
        // end4, spacer5], tapping r3 scrolls to 4, and tapping the seed skips header 1 and scrolls
        // to 2. If the only thread item is the match, the inner loop returns to i without
        // scrolling, and an empty list does nothing.
        List<ComponentBinder> binders = componentsState.getValue();
        for (int i = 0; i < binders.size(); i++) {
            if (isItemFor(binders.get(i), capture)) {
                for (int j = (i + 1) % binders.size(); j != i; j = (j + 1) % binders.size()) {
                    if (isThreadItem(binders.get(j))) {
                        scrollContainer.scrollToPosition(j);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onBackButton(BackButtonEvent event) {
        // Reports the close with the current seed, which may still be null if it has not loaded.
        metricsStore.trackCommunityBrowse(CaptureBrowseEvents.browse_playback_close, seedState.getValue());
    }
}
