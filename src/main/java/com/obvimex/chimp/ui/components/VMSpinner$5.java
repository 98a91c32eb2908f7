/*
 * Reacts to each emission of view-model items and hint text. It wraps every item in a definition,
 * appends the hint as a trailing placeholder, and hands the list to the adapter. It then
 * subscribes to selection so the widget reflects it against the new list.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.viewmodel.BaseSelectableVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action2;

class VMSpinner$5 implements Action2<List, String> {
	final VMSpinner spinner;
	final BaseSelectableVM viewModel;

	VMSpinner$5(VMSpinner spinner, BaseSelectableVM vm) {
		this.spinner = spinner;
		this.viewModel = vm;
	}

	@Override
	public void call(List items, String selectedText) {
		applyItems(items, selectedText);
	}

	@SuppressWarnings("unchecked")
	public void applyItems(List items, final String selectedText) {
		// A null item list is treated as empty, leaving at most the placeholder entry.
		if (items == null)
			items = Collections.emptyList();
		final List combinedItems =
				new ArrayList<>(items.size() + (selectedText == null ? 0 : 1));
		for (int i = 0; i < items.size(); i += 1) {
			Object item = items.get(i);
			// item has static type Object, so this picks the value constructor even when the item
			// is a String at runtime; only selectedText reaches the text constructor.
			combinedItems.add(new VMSpinner$SpinnerItemDefinition(item));
		}
		if (selectedText != null)
			combinedItems.add(new VMSpinner$SpinnerItemDefinition(selectedText));
		spinner.adapter.setItems(combinedItems);
		// Subscribing after setItems means selection indices are applied once the new list is
		// installed.
		spinner.subscribeOnce("selection",
				viewModel.observeSelection(),
				new VMSpinner$5$1(this, selectedText, combinedItems));
	}
}
