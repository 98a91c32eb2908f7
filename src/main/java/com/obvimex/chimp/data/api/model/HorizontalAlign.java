package com.obvimex.chimp.data.api.model;

/**
 * A simple mapping of the horizontal align value from the API
 */
public enum HorizontalAlign {
	// unknown is assigned if a new value that isn't been added to this yet comes down from the API
	unknown,
	left,
	center,
	right,
	/**
	 * unknown stays declared first, so it keeps ordinal 0.
	 */
	;
}
