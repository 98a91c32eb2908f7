/*
 * Error hook for observeErrorsWithLoading: it clears the wizard's loading flag when the error
 * stream fails.
 */
package com.obvimex.chimp.ui.viewmodel;

import rx.functions.Action1;

class WizardVM$1 implements Action1<Throwable> {
	final WizardVM wizard;

	public void onError(Throwable error) {
		this.wizard.loading.setValue(Boolean.valueOf(false));
	}

	@Override
	public void call(Throwable throwable) {
		this.onError(throwable);
	}

	WizardVM$1(WizardVM wizard) {
		this.wizard = wizard;
	}
}
