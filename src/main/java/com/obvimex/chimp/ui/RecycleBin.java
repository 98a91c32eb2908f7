/*
 * Pools detached views for reuse, with one SparseArray of scrap views per view type, keyed by
 * position. When there is a single type, scrapViews is that type-0 array and is used directly.
 * setViewTypeCount must run first, because until then the arrays are null. Retrieval removes the
 * view it returns, so one view is never handed out twice.
 */
package com.obvimex.chimp.ui;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class RecycleBin {

	/**
	 * Parallel arrays. moveActiveViewsToScrap reads each activePositions entry as the view type of
	 * the view in the same slot.
	 */
	private View[] activeViews = new View[0];
	private int[] activePositions = new int[0];

	/**
	 * Unsorted views that can be used by the adapter as a convert view.
	 */
	private SparseArray<View>[] scrapViewsByType;
	private int viewTypeCount;
	private SparseArray<View> scrapViews;

	/**
	 * Sets the type count
	 */
	public void setViewTypeCount(int typeCount) {
		if (typeCount < 1) {
			throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
		}
		//noinspection unchecked
		if(typeCount != viewTypeCount) {
			SparseArray<View>[] scrapViewsByType = new SparseArray[typeCount];
			for (int i = 0; i < typeCount; i++) {
				if (this.scrapViewsByType != null && i < this.scrapViewsByType.length) {
					scrapViewsByType[i] = this.scrapViewsByType[i];
				} else {
					scrapViewsByType[i] = new SparseArray<View>();
				}
			}
			viewTypeCount = typeCount;
			scrapViews = scrapViewsByType[0];
			this.scrapViewsByType = scrapViewsByType;
		}
	}

	protected boolean isViewTypeValid(int viewType){
		boolean isValid = viewType >= 0;
		return isValid;
	}

	public View getScrapView(int position, int viewType) {
		// With one type, viewType is ignored. With several, an out-of-range type yields null
		// instead of throwing.
		return (viewTypeCount == 1)? retrieveFromScrap(scrapViews, position)
				: ((viewType >= 0 && viewType < scrapViewsByType.length)? retrieveFromScrap(scrapViewsByType[viewType], position) : null);
	}

	/**
	 * Put a view into the ScrapViews list. These views are unordered.
	 *
	 * @param scrap The view to add
	 */
	public void addScrapView(View scrap, int position, int viewType){
		// A view added at a position already in use replaces the earlier one. With several types,
		// viewType must lie in 0 to count-1 or the array index throws.
		if(viewTypeCount == 1){
			scrapViews.put(position, scrap);
		}else{
			scrapViewsByType[viewType].put(position, scrap);
		}

		// setAccessibilityDelegate exists only from API 14, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			scrap.setAccessibilityDelegate(null);
		}
	}

	/**
	 * Move all views remaining in activeViews to the scrap views.
	 */
	public void moveActiveViewsToScrap() {
		View[] activeViews = this.activeViews;
		int[] activePositions = this.activePositions;
		SparseArray<View>[] scrapViewsByType = this.scrapViewsByType;
		boolean hasMultipleScrapViews = viewTypeCount > 1;

		SparseArray<View> scrapViews = this.scrapViews;

		// Walks the slots from last to first and clears each one. Views are keyed by slot index i,
		// not by adapter position.
		for (int i = activeViews.length - 1; i >= 0; i--) {
			final View victim = activeViews[i];
			if (victim != null) {
				int whichScrap = activePositions[i];

				activeViews[i] = null;
				activePositions[i] = -1;

				// A negative type clears the slot without scrapping the view, so that view is
				// dropped from the bin.
				if (isViewTypeValid(whichScrap)) {
					if (hasMultipleScrapViews) {
						scrapViews = scrapViewsByType[whichScrap];
					}

					scrapViews.put(i, victim);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						victim.setAccessibilityDelegate(null);
					}
				}
			}
		}

		trimScrapViews();
	}

	private void trimScrapViews(){
		int activeViewSize = activeViews.length;
		int typeCount = viewTypeCount;
		boolean hasMultipleScrapViews = typeCount > 1;
		SparseArray<View>[] scrapViewsByType = this.scrapViewsByType;
		SparseArray<View> scrapViews = this.scrapViews;
		for(int i = 0; i < typeCount; i++){
			if(hasMultipleScrapViews) scrapViews = scrapViewsByType[i];

			int scrapSize = scrapViews.size();
			// Keeps at most activeViews.length views per type and removes the highest keys first:
			// 5 scrap and 3 active removes the 2 largest keys. A negative difference removes
			// nothing.
			int sizeOfRemoval = scrapSize - activeViewSize;
			int index = scrapSize - 1;
			for(int k = 0; k < sizeOfRemoval; k++){
				scrapViews.remove(scrapViews.keyAt(index--));
			}
		}
	}

	/**
	 * If a scrap view is stored under position, remove and return it.
	 * Otherwise remove and return the one with the highest key.
	 */
	static View retrieveFromScrap(SparseArray<View> scrapViews, int position){
		int size = scrapViews.size();
		if(size > 0){
			// SparseArray keeps its keys in ascending order, so when no key equals position, the
			// fallback below takes the view with the highest key.
			for(int i = 0; i < size; i++){
				int key = scrapViews.keyAt(i);
				View checkView = scrapViews.get(key);
				if(key == position){
					scrapViews.remove(key);
					return checkView;
				}
			}
			int lastIndex = size - 1;
			View result = scrapViews.valueAt(lastIndex);
			scrapViews.remove(scrapViews.keyAt(lastIndex));
			return result;
		}
		return null;
	}
}
