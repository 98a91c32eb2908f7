/*
 * Shows a scrolling list of capture seed tiles supplied by a CaptureSectionVM. fetchableState
 * turns each view model into a ListFetchable of binders: a leading spacer followed by one
 * BrowseSeedTile per seed, with each seed's index recorded in positionProvider. tileBinder sets up
 * each tile and lets it play video only when the section is current and that tile's seed is the
 * scroll container's visible item. onInit computes the toolbar-plus-tabs offset, moves the refresh
 * indicator and restricts scroll tracking to tiles. onBind pushes the fetchable into the scroll
 * container.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.community.CaptureSeed;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.PositionProvider;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.components.tiles.BrowseSeedTile;
import com.obvimex.chimp.ui.model.links.ThreadPlaybackLink;
import com.obvimex.chimp.ui.state.State;
import com.obvimex.chimp.ui.viewmodel.CaptureSectionVM;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;

public class CaptureSeedsSection extends VMComponent<CaptureSectionVM, FrameLayout> {

	/**
	 * Zero until onInit sets it; the spacer binder reads it each time it binds.
	 */
	protected int refreshOffset = 0;

	protected PositionProvider<Capture> positionProvider = new PositionProvider<Capture>();

	ScrollContainer scrollContainer;

	final Action2<BrowseSeedTile, CaptureSeed> tileBinder = new Action2<BrowseSeedTile, CaptureSeed>() {
		@Override public void call(BrowseSeedTile tile, final CaptureSeed captureSeed) {
			tile.muted.setValue(true);
			tile.capture.setValue(captureSeed);
			tile.onTap.setValue(threadPlaybackAction);
			tile.positionProvider.setValue(positionProvider);
			// The key includes the seed id, so each seed's allowVideo binding is tracked
			// separately.
			bindProp(String.format("allowVideo|%s", captureSeed.id), allowVideoFor(captureSeed), tile.allowVideo);
		}
	};

	public State<Boolean> videoAllowedState = new State<>(false, new Func0<Observable<Boolean>>() {
		@Override public Observable<Boolean> call() {
			return loadAllowVideo();
		}

		public Observable<Boolean> loadAllowVideo() {
			return viewModel.observable().switchMap(new Func1<CaptureSectionVM, Observable<? extends Boolean>>() {
				@Override public Observable<? extends Boolean> call(CaptureSectionVM vm) {
					// A null view model means there is no section, so video stays disallowed.
					return (vm != null)? vm.observeIsCurrent() : Observable.just(false);
				}
			});
		}
	});

	public State<ListFetchable<ComponentBinder>> fetchableState = new State<>(null, new Func0<Observable<ListFetchable<ComponentBinder>>>() {
		@Override public Observable<ListFetchable<ComponentBinder>> call() {
			return loadBinders();
		}

		public Observable<ListFetchable<ComponentBinder>> loadBinders() {
			return viewModel.observable().switchMap(new Func1<CaptureSectionVM, Observable<? extends ListFetchable<ComponentBinder>>>() {
				@Override public Observable<? extends ListFetchable<ComponentBinder>> call(CaptureSectionVM vm) {
					return (vm == null)? Observable.<ListFetchable<ComponentBinder>>just(null) : Observable.just(vm.getSeeds().flatMapUncached(new Func1<List<CaptureSeed>, Observable<List<ComponentBinder>>>() {
						@Override public Observable<List<ComponentBinder>> call(List<CaptureSeed> captureSeeds) {
							// count includes the spacer. A null list gives 1, so the loop does not
							// run and only the spacer is bound.
							int count = (captureSeeds == null)? 1 : captureSeeds.size() + 1;
							final List<ComponentBinder> binders = new ArrayList<>(count);
							// leading spacer keeps the first tile below the toolbar and tabs
							binders.add(ComponentBinder.of(JustView.class, "spacer", new Action2<JustView, String>() {
								@Override public void call(JustView spacer, String s) {
									spacer.getView().setMinimumHeight(refreshOffset);
								}
							}));
							// Seed positions start at 0 and exclude the spacer. With 3 seeds,
							// count is 4, the total position is 3 and the seeds get 0, 1 and 2,
							// although their binders sit at list indices 1 to 3.
							positionProvider.setPosition(count - 1);
							for (int i = 0; i < count - 1; i++) {
								final CaptureSeed seed = captureSeeds.get(i);
								positionProvider.setPositionFor(seed, i);
								binders.add(ComponentBinder.of(BrowseSeedTile.class, seed, tileBinder));
							}
							return Observable.just(binders);
						}
					}));
				}
			});
		}
	});

	protected final Action1<Capture> threadPlaybackAction = new Action1<Capture>() {
		@Override public void call(final Capture capture) {
			// A tap on a tile posts a playback link for that capture.
			eventStore.post(ThreadPlaybackLink.create(capture));
		}
	};

	protected Observable<Boolean> allowVideoFor(final CaptureSeed seed) {
		return videoAllowedState.asObservable().switchMap(new Func1<Boolean, Observable<? extends Boolean>>() {
			@Override public Observable<? extends Boolean> call(final Boolean allow) {
				// While video is allowed, each change of the visible binder becomes true for this
				// seed's tile and false for the others. distinctUntilChanged then passes on only
				// real flips.
				return allow ?
						scrollContainer.visibleBinder.asObservable().map(new Func1<ComponentBinder, Boolean>() {
							@Override public Boolean call(ComponentBinder binder) {
								return binder != null && ObjectUtil.equalsNullSafe(binder.data, seed);
							}
						})
					:
						Observable.just(false);
			}
		}).distinctUntilChanged();
	}

	@Override protected void onInit() {
		super.onInit();
		// The offset is the toolbar height plus the tab height in pixels, for example 168 + 144 =
		// 312. The refresh indicator then runs from 312 to 312 plus 50dp.
		refreshOffset = getResources().getDimensionPixelSize(R.dimen.toolbar_height)
									+ getResources().getDimensionPixelSize(R.dimen.tab_height);
		scrollContainer.getView().setProgressViewOffset(false, refreshOffset, refreshOffset + dpToPixels(50));
		scrollContainer.itemFilter.setValue(new Func1<View, Boolean>() {
			@Override public Boolean call(View view) {
				// Only BrowseSeedTile views pass this filter, so the spacer never counts as the
				// visible item that enables video.
				return BrowseSeedTile.fromViewOfType(view, BrowseSeedTile.class) != null;
			}
		});
	}

	@Override protected void onBind() {
		super.onBind();
		bindProp("fetchable", fetchableState.asObservable(), scrollContainer.fetchable);
	}

	@Override public void bindViewModel(CaptureSectionVM vm) {
	}
}
