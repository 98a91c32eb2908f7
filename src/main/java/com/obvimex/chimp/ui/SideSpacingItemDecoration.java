/*
 * Adds horizontal gaps between RecyclerView items by giving each item half the spacing on its left
 * and right, so neighbours end up spacing apart.
 */
package com.obvimex.chimp.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SideSpacingItemDecoration extends RecyclerView.ItemDecoration {

	private int spacing;

	public SideSpacingItemDecoration(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Integer halving: a spacing of 9 gives 4 per side and a gap of 8. Top and bottom offsets
		// are left untouched.
		outRect.left = outRect.right = spacing / 2;
	}

}
