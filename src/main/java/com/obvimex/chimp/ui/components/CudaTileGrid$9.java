/*
 * Maps a configuration to the grid orientation. Landscape becomes horizontal; every other value,
 * including portrait and undefined, becomes vertical.
 */
package com.obvimex.chimp.ui.components;

import android.content.res.Configuration;

import rx.functions.Func1;

class CudaTileGrid$9 implements Func1<Configuration,CudaTileGrid$Orientation> {
	final CudaTileGrid tileGrid;

	CudaTileGrid$9(CudaTileGrid tileGrid) {
		this.tileGrid = tileGrid;
	}

	@Override
	public CudaTileGrid$Orientation call(Configuration c) {
		return orientationOf(c);
	}

	public CudaTileGrid$Orientation orientationOf(Configuration c) {
		return c.orientation == Configuration.ORIENTATION_LANDSCAPE ? CudaTileGrid$Orientation.HORIZONTAL : CudaTileGrid$Orientation.VERTICAL;
	}
}
