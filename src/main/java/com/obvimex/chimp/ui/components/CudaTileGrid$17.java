/*
 * Builds a cuda status from the visible item range and the active flag, by finding the cuda tile
 * nearest that range.
 */
package com.obvimex.chimp.ui.components;

import android.util.Pair;

import com.obvimex.chimp.data.api.model.Cuda;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;

import rx.functions.Func2;

class CudaTileGrid$17 implements Func2<Pair<Integer,Integer>,Boolean,Cuda.CudaStatus> {
	final CudaTileGrid tileGrid;

	CudaTileGrid$17(CudaTileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	@Override
	public Cuda.CudaStatus call(Pair<Integer, Integer> range, Boolean active) {
		int minRange    = range.first;
		int maxRange    = range.second;

		Cuda cuda = null;
		int cudaDistance    = -1;
		int position        = -1;

		// If either bound is negative, the search is skipped, leaving no cuda, distance -1, and
		// both flags false.
		if (minRange >= 0 && maxRange >= 0) {
			// Pick the nearest cuda tile within 10 items around the visible range
			for (int i = Math.max(0, minRange - 10), e = Math.min(tileGrid.adapter.getItemCount() - 1, maxRange + 10); i <= e; i++) {
				ComponentBinder binder = tileGrid.adapter.getBinder(i);
				if (binder.componentClass == CudaTileGrid.foregroundType) {
					Cuda compCuda  = (Cuda)binder.data;
					int currentDistance;
					if (i >= minRange && i <= maxRange) {
						currentDistance = 0;
						position = i;
					} else {
						currentDistance = Math.min(Math.abs(i - minRange), Math.abs(i - maxRange));
					}
					// Strict less-than keeps the earlier tile when two are equally near. Example:
					// with range 5 to 8 and cuda tiles at 2 and 12, the distances are 3 and 4, so
					// tile 2 wins at distance 3.
					if (cudaDistance == -1 || currentDistance < cudaDistance) {
						cuda        = compCuda;
						cudaDistance = currentDistance;
					}
				}
			}
		}

		// When active, the bitmap is allowed up to three items away; when inactive, only in range.
		// Video also needs distance zero, so the example above allows a bitmap only when active
		// and never video.
		boolean allowBitmap = cuda != null && (active ? (cudaDistance <= 3) : cudaDistance == 0);
		boolean allowVideo  = allowBitmap && cudaDistance == 0;
		return new Cuda.CudaStatus(cuda, position, cudaDistance, allowVideo, allowBitmap);
	}
}
