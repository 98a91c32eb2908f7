/*
 * Supplier for Observable.defer: it calls observeErrors only when a subscriber arrives, so each
 * subscription gets a freshly built stream.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.data.api.VesselError;

import rx.Observable;
import rx.functions.Func0;

class WizardVM$4 implements Func0<Observable<VesselError>> {
	final WizardVM wizard;

	public Observable<VesselError> loadErrors() {
		return this.wizard.observeErrors();
	}

	WizardVM$4(WizardVM wizard) {
		this.wizard = wizard;
	}

	@Override
	public Observable<VesselError> call() {
		return this.loadErrors();
	}
}
