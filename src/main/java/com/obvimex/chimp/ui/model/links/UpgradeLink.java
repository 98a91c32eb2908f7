package com.obvimex.chimp.ui.model.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Forced update: SplashActivity shows title, message and button in a dialog, and the button opens
 * this app's page in the store.
 */
public class UpgradeLink extends IntentLink {
    public String message;
    public String button;

    @Override
    public Intent getIntent(Context context) {
        // Built from the running app's own package name, so each build opens its own store page.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    }

    /**
     * Takes title, message, button in that order; all three are strings, so a swap would not be
     * caught at compile time.
     */
    public static UpgradeLink create(String title, String message, String button) {
        UpgradeLink link = new UpgradeLink();
        link.title = title;
        link.message = message;
        link.button = button;
        return link;
    }
}
