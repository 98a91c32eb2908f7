/*
 * Gives every RecyclerView item half the spacing on all four sides, so neighbours end up spacing
 * apart.
 */
package com.obvimex.chimp.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

	private int spacing;

	public SpacingItemDecoration(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// For example, spacing 10 gives 5 per side: 10 between neighbours and 5 at the list edges.
		outRect.right = outRect.left = outRect.bottom = outRect.top = spacing / 2;
	}

}
