package com.obvimex.chimp.data.api.model;

/**
 * Interface for classes that require an abstraction for a readable title to show in the UI
 */
public interface IHasTitle {

	/**
	 * Gender returns its label here, for example "Male" for male.
	 */
	String getTitle();
}
