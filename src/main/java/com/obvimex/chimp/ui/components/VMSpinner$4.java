/*
 * Forwards the Spinner's selection events to the view model, so a user's choice reaches
 * BaseSelectableVM.select as an adapter position.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.AdapterView;

import com.obvimex.chimp.ui.viewmodel.BaseSelectableVM;

import timber.log.Timber;

class VMSpinner$4 implements AdapterView.OnItemSelectedListener {
	final VMSpinner spinner;
	final BaseSelectableVM viewModel;

	VMSpinner$4(VMSpinner spinner, BaseSelectableVM vm) {
		this.spinner = spinner;
		this.viewModel = vm;
	}

	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view,
	                           final int position, final long id) {

		Timber.d("got onItemSelected(%s)", position);

		Timber.d("got onItemSelected(%s)", position);
		viewModel.select(position);
	}

	@Override
	public void onNothingSelected(final AdapterView<?> parent) {
		// -1 is the no-selection value; VMSpinner$5$1 maps it back to the placeholder entry when a
		// hint is set.
		viewModel.select(-1);
	}
}
