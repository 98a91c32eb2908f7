/*
 * Describes an in-app browser destination by a title and a path; createView builds an
 * EmbeddedWebScreen, hands it this link and returns its View.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.view.View;

import com.obvimex.chimp.ui.components.screens.EmbeddedWebScreen;

public class EmbeddedWebLink extends ViewLink {
    public String path;

    public static EmbeddedWebLink create(String title, String path) {
        EmbeddedWebLink link = new EmbeddedWebLink();
        link.title = title;
        link.path = path;
        return link;
    }

    @Override
    public String getMetricsPath() {
        return "In App Browser";
    }

    @Override
    public View createView(Context context) {
        EmbeddedWebScreen embeddedWebView = EmbeddedWebScreen.createForContext(EmbeddedWebScreen.class, context);
        embeddedWebView.link.set(this);
        return embeddedWebView.getView();
    }
}
