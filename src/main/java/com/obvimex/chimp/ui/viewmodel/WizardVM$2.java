/*
 * Completion hook that clears the loading flag when the error stream completes.
 */
package com.obvimex.chimp.ui.viewmodel;

import rx.functions.Action0;

class WizardVM$2 implements Action0 {
	final WizardVM wizard;

	public void onComplete() {
		this.wizard.loading.setValue(Boolean.valueOf(false));
	}

	WizardVM$2(WizardVM wizard) {
		this.wizard = wizard;
	}

	@Override
	public void call() {
		this.onComplete();
	}
}
