/*
 * Subscribe hook that sets the loading flag to true when observeErrorsWithLoading is subscribed.
 */
package com.obvimex.chimp.ui.viewmodel;

import rx.functions.Action0;

class WizardVM$3 implements Action0 {
	final WizardVM wizard;

	public void onStart() {
		this.wizard.loading.setValue(Boolean.valueOf(true));
	}

	WizardVM$3(WizardVM wizard) {
		this.wizard = wizard;
	}

	@Override
	public void call() {
		this.onStart();
	}
}
