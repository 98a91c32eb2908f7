/*
 * Kinds of hub entry: a plain tile, CUDA, or one of three masthead layouts.
 */
package com.obvimex.chimp.data.api.model;

public enum HubItem$HubItemType {
	TILE,
	CUDA,
	MASTHEAD_COVER,
	MASTHEAD_SIMPLE,
	MASTHEAD_FEATURED;

}
