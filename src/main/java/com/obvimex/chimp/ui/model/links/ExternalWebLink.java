/*
 * A link that becomes an ACTION_VIEW intent for url when followed; create sets only url and leaves
 * the other link fields null.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens url in the browser.
 */
public class ExternalWebLink extends IntentLink {
    public String url;

    @Override
    public Intent getIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static ExternalWebLink create(String url) {
        ExternalWebLink link = new ExternalWebLink();
        link.url = url;
        return link;
    }
}
