/*
 * Declares what a shareable item supplies: an app-invite intent, deep-link and web URIs, metrics
 * parameters, and share body and subject text.
 */
package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

public interface IShareable {
    Intent getAppInviteShareIntent(Context context);

    Uri getDeepLinkUri();

    Uri getWebUri();

    Map<String,String> getMetricsParams();

    String getShareBody();

    String getShareSubject();

}
