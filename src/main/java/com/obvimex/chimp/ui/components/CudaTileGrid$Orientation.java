/*
 * Lists the two orientations the grid distinguishes when sizing masthead tiles.
 */
package com.obvimex.chimp.ui.components;

public enum CudaTileGrid$Orientation {
	VERTICAL, HORIZONTAL
}
