/*
 * Shows a single link's view as the whole activity content; any later non-home link opens a
 * separate activity, and back handling reaches the content view only when it is a component view.
 */
package com.obvimex.chimp.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.model.links.ViewLink;

public class FullscreenActivity extends VesselActivity
{
	@Override
	public View createView(ViewLink link, Bundle savedInstanceState) {
		return link.createView(this);
	}

	@Override
	protected void showLink(ViewLink link, boolean isHomeLink) {

		if (!isHomeLink) {
			app.startActivityWithLink(this, link, false);
		}
	}

	@Override
	protected Component getComponent() {
		return (contentView instanceof IComponentView) ? Component.fromView(contentView) : null;
	}
}
