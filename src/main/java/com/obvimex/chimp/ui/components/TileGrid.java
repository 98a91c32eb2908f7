/*
 * Component that shows a view model's fetched items as a grid of tiles in a recycler view. onInit
 * builds the layout manager with header-aware span sizes and sets an adapter whose group factory
 * stores the current group on the grid. bindViewModel sets the tile type, spacing and side
 * padding. It then subscribes orientation, fetch results and top gap.
 */
package com.obvimex.chimp.ui.components;

import android.support.v7.widget.RecyclerView;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.SpacingItemDecoration;
import com.obvimex.chimp.ui.TileGridLayoutManager;
import com.obvimex.chimp.ui.adapters.components.ComponentRecyclerAdapter;
import com.obvimex.chimp.ui.adapters.components.FetchableComponentGroup;
import com.obvimex.chimp.ui.model.TileType;
import com.obvimex.chimp.ui.props.PixelSizeProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.viewmodel.TileGridVM;

public class TileGrid extends VMComponent<TileGridVM, RecyclerView>
{

	public PixelSizeProp tileSpacing = new PixelSizeProp();
	public PixelSizeProp topGap = new PixelSizeProp();
	public Prop<TileGrid$Orientation> orientation = new Prop<>(TileGrid$Orientation.VERTICAL);

	public Prop<Boolean> active = new Prop<>(true);

	TileGridLayoutManager layoutManager;
	private SpacingItemDecoration spacingDecoration;
	/**
	 * Set by the adapter's group factory. Both the span-size lookup and the fetch-results
	 * subscription read it.
	 */
	FetchableComponentGroup componentGroup;

	@Override
	protected void onInit()
	{
		super.onInit();

		layoutManager = new TileGridLayoutManager(getContext());

		layoutManager.setSpanSizeLookup(new TileGrid$1(this));

		view.setLayoutManager(layoutManager);

		view.setAdapter(new ComponentRecyclerAdapter(new TileGrid$2(this)));
	}

	@Override
	protected void onBind()
	{
		super.onBind();

		subscribeOnce("active", active.observable(), new TileGrid$3(this));
	}

	@Override
	public void bindViewModel(TileGridVM vm)
	{
		layoutManager.setTileType(vm.tileType);

		// Tiles are spaced twelve dp apart, except list items, which get no spacing.
		int tileSpacing = dpToPixels(12);
		if(vm.tileType == TileType.list_item) {
			tileSpacing = 0;
		}

		// The previous decoration is removed first so binding another view model does not stack
		// spacing. With zero spacing no new decoration is added.
		if(spacingDecoration != null)
		{
			view.removeItemDecoration(spacingDecoration);
		}

		if(tileSpacing > 0)
		{
			spacingDecoration = new SpacingItemDecoration(tileSpacing);
			view.addItemDecoration(spacingDecoration);
		}

		// Side padding, reduced by half of the tile spacing
		int sidePadding = getResources().getDimensionPixelSize(R.dimen.tile_grid_side_padding) - tileSpacing / 2;
		// Example: a 24 px side padding dimension with 24 px spacing leaves 12 px per side. For
		// list items spacing is 0, so the full 24 px is used.
		setPadding(sidePadding, view.getPaddingTop(), sidePadding, view.getPaddingBottom());

		subscribeOnce("orientation", orientation.observable(), new TileGrid$5(this));

		// Fetch results from the view model feed the group most recently created by the adapter
		// factory.
		subscribe("adapterItems", vm.getFetchable().fetchResults(), componentGroup);

		subscribeOnce("topGap", topGap.observe(), new TileGrid$6(this));
	}

}
