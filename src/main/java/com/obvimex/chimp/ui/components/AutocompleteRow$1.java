/*
 * Binds one autocomplete entry to a row by setting it as the row's item prop, which drives what
 * the row shows.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.AutocompleteItem;

import rx.functions.Action2;

final class AutocompleteRow$1 implements Action2<AutocompleteRow, AutocompleteItem> {
	AutocompleteRow$1() {
	}
	
	@Override
	public void call(AutocompleteRow row, AutocompleteItem item) {
		row.item.setValue(item);
	}
}
