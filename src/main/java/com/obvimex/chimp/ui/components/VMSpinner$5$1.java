/*
 * Keeps the Spinner widget in step with the view model's selection: each emitted index is applied
 * with setSelection, and -1 shows the placeholder entry if there is one.
 */
package com.obvimex.chimp.ui.components;

import android.widget.Spinner;

import java.util.List;

import rx.functions.Action1;

import timber.log.Timber;

class VMSpinner$5$1 implements Action1<Integer> {
	final VMSpinner$5 owner;
	final String selectedText;
	final List items;

	VMSpinner$5$1(VMSpinner$5 owner, String selectedText, List items) {
		this.owner = owner;
		this.selectedText = selectedText;
		this.items = items;
	}

	@Override
	public void call(Integer selection) {
		onSelectionChanged(selection);
	}

	public void onSelectionChanged(final Integer selection) {
		Timber.d("vm.getSelection() received with %s", selection);
		// Example: items A and B plus the hint 'Pick' give three entries, so -1 selects index 2;
		// without a hint, -1 leaves the widget's current selection unchanged.
		if (selection == -1) {
			if (selectedText != null) {
				// the placeholder entry is the last one
				((Spinner) owner.spinner.view).setSelection(items.size() - 1);
			}
		} else {
			((Spinner) owner.spinner.view).setSelection(selection);
		}
	}
}
