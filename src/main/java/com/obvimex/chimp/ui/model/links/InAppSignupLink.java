/*
 * Opens the signup wizard in FullscreenActivity: createView builds a WizardScreen, points it back
 * at this link and gives it a SignupVM built from method, prefill and nextLink. The static create
 * overloads choose which of these are set, and the no-arg path defaults method to "email".
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.obvimex.chimp.data.api.model.OAuthAccountPrefill;
import com.obvimex.chimp.ui.activities.FullscreenActivity;
import com.obvimex.chimp.ui.components.screens.WizardScreen;
import com.obvimex.chimp.ui.viewmodel.SignupVM;

public class InAppSignupLink extends ViewLink {

	public String method;
	/**
	 * Package-private, so InAppSignupLink$$Parcelable in the same package can read and write it
	 * directly.
	 */
	OAuthAccountPrefill prefill;

	public InAppSignupLink() {
		this("email", null, null);
	}

	public InAppSignupLink(String method, OAuthAccountPrefill prefill, Uri next) {
		this.method = method;
		this.prefill = prefill;
		this.nextLink = next;
	}

	public static InAppSignupLink create() {
		return create(null);
	}

	public static InAppSignupLink create(Uri next) {
		InAppSignupLink link = new InAppSignupLink();
		link.setLink(next);
		return link;
	}

	public static InAppSignupLink create(String method, OAuthAccountPrefill prefill, Uri next) {
		return new InAppSignupLink(method, prefill, next);
	}

	public static InAppSignupLink create(String method, OAuthAccountPrefill prefill) {
		return new InAppSignupLink(method, prefill, null);
	}

	@Override
	public Class getActivityClass() {
		return FullscreenActivity.class;
	}

	@Override
	public String getTitle() {
		return "Sign Up";
	}

	@Override
	public String getMetricsPath() {
		return "Sign Up Page";
	}

	@Override
	public View createView(Context context) {
		WizardScreen wizard = WizardScreen.createForContext(WizardScreen.class, context);
		wizard.viewLink.set(this);
		// method, prefill and nextLink are read when the view is created, so changes made after
		// create still reach the view model.
		SignupVM signupVM = new SignupVM(context, method, prefill, nextLink);
		wizard.viewModel.set(signupVM);
		return wizard.getView();
	}
}
