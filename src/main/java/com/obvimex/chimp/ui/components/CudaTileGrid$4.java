/*
 * Scroll listener that keeps a running vertical scroll offset. While a cuda tile is in range, it
 * sets the indicator's width to show progress through a scroll span. The span is fixed once, when
 * the tile is first seen. When no cuda is in range, the span is cleared and the indicator is
 * hidden.
 */
package com.obvimex.chimp.ui.components;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.view.View;
import android.view.ViewGroup;

import com.obvimex.chimp.util.ViewUtil;

class CudaTileGrid$4 extends RecyclerView.OnScrollListener {
	final CudaTileGrid tileGrid;

	CudaTileGrid$4(CudaTileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		tileGrid.scrollOffset += dy;

		if (tileGrid.cudaPosition != -1) {
			if (tileGrid.layoutManager.findViewByPosition(tileGrid.cudaPosition) != null) {
				int recyclerHeight = recyclerView.getMeasuredHeight();
				int tileHeight = tileGrid.getTileHeight();
				// The span length is the list height plus one tile height.
				int scrollHeight = recyclerHeight + tileHeight;

				// Fix the scroll span the indicator covers the first time the cuda tile is seen
				if (tileGrid.animStart == -1) {
					int firstVisible = tileGrid.layoutManager.findFirstVisibleItemPosition();
					int lastVisible = tileGrid.layoutManager.findLastVisibleItemPosition();
					// If the tile is nearer the last visible item, it is entering from below, so
					// the span starts at the current offset; otherwise the span ends there.
					// Example: list height 1000 and tile height 1500 give a 2500 span. Entering
					// from below at offset 400 sets the span to 400–2900, and a later offset of
					// 1650 gives half the width.
					if (Math.abs(lastVisible - tileGrid.cudaPosition) <= Math.abs(firstVisible - tileGrid.cudaPosition)) {
						tileGrid.animStart = tileGrid.scrollOffset;
						tileGrid.animEnd   = tileGrid.scrollOffset + scrollHeight;
					} else {
						tileGrid.animStart = tileGrid.scrollOffset - scrollHeight;
						tileGrid.animEnd   = tileGrid.scrollOffset;
					}

					ViewUtil.setVisibility(tileGrid.cudaIndicator, View.VISIBLE);
				}

				float scrollPercent = tileGrid.animEnd > tileGrid.animStart ?
					(float)(tileGrid.scrollOffset - tileGrid.animStart) / scrollHeight :
					(float)(tileGrid.scrollOffset - tileGrid.animEnd)   / scrollHeight;
				scrollPercent = Math.min(1.0f, Math.max(0.0f, scrollPercent));

				ViewGroup.LayoutParams params = tileGrid.cudaIndicator.getLayoutParams();
				params.width = (int)(tileGrid.view.getMeasuredWidth() * scrollPercent);
				tileGrid.cudaIndicator.setLayoutParams(params);
			}

		} else if (tileGrid.animStart != -1) {
			tileGrid.animStart = -1;
			ViewUtil.setVisibility(tileGrid.cudaIndicator, View.GONE);
		}
	}
}
