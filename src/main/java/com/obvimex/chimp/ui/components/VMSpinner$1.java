/*
 * Default binder for closed spinner items: writes the label that the bound view model's itemLabel
 * gives for the item into a SpinnerItem's title text.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.viewmodel.BaseSelectableVM;

import rx.functions.Action2;

class VMSpinner$1 implements Action2 {
	final VMSpinner spinner;

	VMSpinner$1(VMSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public void call(final Object item, Object t) {
		bindItem((SpinnerItem) item, t);
	}

	public void bindItem(final SpinnerItem item,
	                     final Object t) {

		// The label falls back to an empty string while no view model is bound.
		final String s = spinner.viewModel.getValue() != null ?
				((BaseSelectableVM) spinner.viewModel.getValue()).itemLabel(t) :
				"";
		item.setSize(-2, -2);
		item.titleText.textProp.setValue(s);
	}
}
