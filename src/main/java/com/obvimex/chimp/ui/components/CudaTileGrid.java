/*
 * Grid component that shows tiles in a recycler list over a cuda background. onInit builds the
 * layout manager, span lookup, adapter and scroll listener. onBind wires up the loading state,
 * impression tracking and background status. bindViewModel connects the view model's items and
 * layout values. The status streams derive from the visible range and the active flag, and the
 * scroll fields below are shared with the scroll listener and the status handler.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.FrameLayout;

import com.squareup.picasso.Picasso;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.Cuda;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.IEventBusSubscriber;
import com.obvimex.chimp.ui.SpacingItemDecoration;
import com.obvimex.chimp.ui.TileGridLayoutManager;
import com.obvimex.chimp.ui.adapters.components.FetchableComponentGroup;
import com.obvimex.chimp.ui.components.tiles.CoverMastheadTile;
import com.obvimex.chimp.ui.components.tiles.FeaturedMastheadTile;
import com.obvimex.chimp.ui.components.tiles.SimpleMastheadTile;
import com.obvimex.chimp.ui.model.TileType;
import com.obvimex.chimp.ui.props.PixelSizeProp;
import com.obvimex.chimp.ui.state.State;
import com.obvimex.chimp.ui.viewmodel.CudaTileGridVM;
import com.obvimex.chimp.ui.views.RxRecyclerView;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class CudaTileGrid extends VMComponent<CudaTileGridVM, FrameLayout> implements IEventBusSubscriber {
	public PixelSizeProp sizeProp = new PixelSizeProp();

	@Inject	@Named("isTablet") Boolean isTablet;
	@Inject public Picasso picasso;
	@Inject MetricsStore metricsStore;

	public PixelSizeProp gapProp = new PixelSizeProp();

	/**
	 * Starts as false and is paired with a supplier that follows the loading flag of the newest
	 * view model.
	 */
	public State<Boolean> activeState = new State<>(false, new CudaTileGrid$1(this));

	RxRecyclerView recyclerView;
	CudaBackground background;
	View cudaIndicator;

	TileGridLayoutManager layoutManager;
	private SpacingItemDecoration spacingDecoration;
	CudaTileGrid$CudaGridRecyclerAdapter adapter;
	FetchableComponentGroup componentGroup;

	/**
	 * Component class that marks the cuda tile. The span lookup, the adapter and the status search
	 * all compare binder classes against it.
	 */
	static final Class<? extends Component> foregroundType = CudaForeground.class;

	/**
	 * Running sum of vertical scroll deltas in pixels, updated by the scroll listener.
	 */
	int scrollOffset = 0;
	/**
	 * Index of the in-range cuda tile, or -1 when there is none. Set by the status handler.
	 */
	int cudaPosition = -1;
	/**
	 * Scroll offsets that bound the indicator span. animStart of -1 means the span is not yet
	 * fixed.
	 */
	int animStart = -1;
	int animEnd = -1;

	@Override protected void onInit() {
		super.onInit();
		setPadding(0);

		// recyclerView is used here, so it must already be assigned when onInit runs.
		layoutManager = new TileGridLayoutManager(getContext());
		layoutManager.setSpanSizeLookup(new CudaTileGrid$2(this));

		adapter = new CudaTileGrid$CudaGridRecyclerAdapter(this, new CudaTileGrid$3(this), recyclerView);

		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(new CudaTileGrid$4(this));
	}

	@Override protected void onBind() {
		super.onBind();
		// Each stream is subscribed under its own key.
		subscribeOnce("active", activeState.asObservable(), new CudaTileGrid$5(this));

		subscribeOnce("cudaImpression", cudaEnterEvents(), new CudaTileGrid$6(this));
		subscribeOnce("cudaDuration", impressionDurations(), new CudaTileGrid$7(this));

		subscribeOnce("cudaStatus", cudaStatusUpdates(), new CudaTileGrid$8(this));
	}

	final Observable<CudaTileGrid$Orientation> orientationChanges() {
		return configurationChanges()
			.map(new CudaTileGrid$9(this));
	}

	@Override public void bindViewModel(CudaTileGridVM vm) {
		final TileType tileType = vm.getTileType();
		layoutManager.setTileType(tileType);
		spacingDecoration = new SpacingItemDecoration(0);
		recyclerView.addItemDecoration(spacingDecoration);
		subscribe("adapterItems", vm.getBinders().fetchResults(), componentGroup);
		// With a masthead, the top gap is zero; otherwise it follows the size property.
		subscribeOnce("topGap", vm.hasMasthead() ? Observable.just(0) : sizeProp.observe(), new CudaTileGrid$10(this));
		subscribeOnce("spanCount", layoutManager.observeSpanCount(), new CudaTileGrid$11(this, vm));
		subscribeOnce("updateHubToolbar", currentCuda(), new CudaTileGrid$12(this, vm));
	}


	public Observable<Cuda> currentCuda() {
		// Off-screen nearby cudas map to null. distinctUntilChanged drops repeated values, so
		// enter and exit events fire only on changes.
		return cudaStatusUpdates()
			.map(new CudaTileGrid$13(this)).distinctUntilChanged();
	}
	public Observable<Cuda.CudaEnter> cudaEnterEvents() {
		return RxUtil.pairWithPrevious(currentCuda())
			.map(new CudaTileGrid$14(this))
			.filter(RxUtil.notNullFilter);
	}
	public Observable<Cuda.CudaExit> cudaExitEvents() {
		return RxUtil.pairWithPrevious(currentCuda())
			.map(new CudaTileGrid$15(this))
			.filter(RxUtil.notNullFilter);
	}
	public Observable<Cuda.CudaImpressionDuration> impressionDurations() {
		// combineLatest also pairs a new enter with an older exit. The duration mapping rejects
		// that pair, and the filter drops it.
		return Observable.combineLatest(cudaEnterEvents(), cudaExitEvents(), new CudaTileGrid$16(this)).filter(RxUtil.notNullFilter);
	}

	public Observable<Cuda.CudaStatus> cudaStatusUpdates() {
		// distinctUntilChanged stops repeated active values from recomputing the status.
		return Observable.combineLatest(recyclerView.getVisibleRangeRx(), activeState.asObservable().distinctUntilChanged(), new CudaTileGrid$17(this));
	}

	boolean isMastheadClass(Class<?> componentClass) {
		return componentClass == CoverMastheadTile.class || componentClass == SimpleMastheadTile.class || componentClass == FeaturedMastheadTile.class;
	}

	final int getTileHeight() {
		// Example: a measured height of 800 gives 1200.
		return (int)(recyclerView.getMeasuredHeight() * 1.5f);
	}
}
