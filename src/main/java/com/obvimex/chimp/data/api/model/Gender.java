/*
 * Fixed set of gender values, each carrying the display label it returns as its title, plus a
 * lazily built list of all values.
 */
package com.obvimex.chimp.data.api.model;

import java.util.Arrays;
import java.util.List;

public enum Gender implements IHasTitle {
	male("Male"),
	female("Female"),
	other("Neither"),
	;

	public final String label;
	private static List<Gender> _valuesAsList = null;


	private Gender(String label) {
		this.label = label;
	}


	@Override
	public String getTitle() {
		return label;
	}


	public static List<Gender> valuesAsList() {
		if (_valuesAsList == null) {
			// Arrays.asList gives a fixed-size list, and later calls return this same instance.
			_valuesAsList = Arrays.asList(Gender.values());
		}
		return _valuesAsList;
	}


}
