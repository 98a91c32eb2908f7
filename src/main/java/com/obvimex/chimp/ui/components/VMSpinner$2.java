/*
 * Placeholder binder for the closed spinner: shows the hint text as the title, sized like regular
 * items, in the placeholder text colour.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.android.R;

import rx.functions.Action2;

class VMSpinner$2 implements Action2<SpinnerItem, String> {
	final VMSpinner spinner;

	VMSpinner$2(VMSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public void call(final SpinnerItem item, String title) {
		item.setSize(-2, -2);
		item.titleText.textProp.setValue(title);
		item.titleText.setTextColorRes(R.color.vessel_input_placeholder_text);
	}
}
