/*
 * One adapter entry: either a real item in value or placeholder text in text; a non-null text
 * marks the placeholder.
 */
package com.obvimex.chimp.ui.components;

class VMSpinner$SpinnerItemDefinition<T> {
	final T value;
	final String text;

	public VMSpinner$SpinnerItemDefinition(final T value) {
		this.value = value;
		this.text = null;
	}

	public VMSpinner$SpinnerItemDefinition(final String text) {
		this.value = null;
		this.text = text;
	}


}
