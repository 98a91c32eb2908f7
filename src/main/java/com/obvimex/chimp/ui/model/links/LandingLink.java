/*
 * Shows a LandingScreen in FullscreenActivity with a fixed title and metrics path. The create
 * overloads pass an optional Uri through setLink, and createView then hands nextLink to the
 * screen.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.obvimex.chimp.ui.activities.FullscreenActivity;
import com.obvimex.chimp.ui.components.screens.LandingScreen;

public class LandingLink extends ViewLink {


	public static LandingLink create() {
		return create(null);
	}

	public static LandingLink create(Uri next) {
		LandingLink link = new LandingLink();
		link.setLink(next);
		return link;
	}

	@Override
	public Class getActivityClass() {
		return FullscreenActivity.class;
	}

	@Override
	public String getTitle() {
		return "Landing";
	}

	@Override
	public String getMetricsPath() {
		return "Landing Page";
	}

	@Override
	public View createView(Context context) {
		LandingScreen landing = LandingScreen.createForContext(LandingScreen.class, context);
		// nextLink, possibly null, is given to the screen as its background URI.
		landing.backgroundUri.set(nextLink);
		return landing.getView();
	}
}
