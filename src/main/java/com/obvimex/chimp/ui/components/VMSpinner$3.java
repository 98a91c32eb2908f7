/*
 * Default dropdown binder: writes the bound view model's label for each item into a
 * SpinnerItemDropdown row.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.viewmodel.BaseSelectableVM;

import rx.functions.Action2;

class VMSpinner$3 implements Action2 {
	final VMSpinner spinner;

	VMSpinner$3(VMSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public void call(final Object item, Object t) {
		bindDropdownItem((SpinnerItemDropdown) item, t);
	}

	public void bindDropdownItem(final SpinnerItemDropdown item,
	                             final Object t) {

		// Falls back to an empty label while no view model is bound, like the closed-item binder.
		final String s = spinner.viewModel.getValue() != null ?
				((BaseSelectableVM) spinner.viewModel.getValue()).itemLabel(t) :
				"";
		item.label.textProp.setValue(s);
	}
}
