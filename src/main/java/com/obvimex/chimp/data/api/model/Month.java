package com.obvimex.chimp.data.api.model;

import java.util.Arrays;
import java.util.List;

/**
 * Months of the year with their number, 1 to 12, for example a card's expiry month.
 */
public enum Month {
	January(1),
	February(2),
	March(3),
	April(4),
	May(5),
	June(6),
	July(7),
	August(8),
	September(9),
	October(10),
	November(11),
	December(12),
	;

	public final int value;
	private static List<Month> _valuesAsList = null;

	private Month(int value) {
		this.value = value;
	}

	public static List<Month> valuesAsList() {
		// Built lazily without locking; a race at worst builds two equal lists.
		if (_valuesAsList == null) {
			_valuesAsList = Arrays.asList(Month.values());
		}
		return _valuesAsList;
	}
}
