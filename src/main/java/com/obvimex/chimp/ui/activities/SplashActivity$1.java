/*
 * Decides where each link resolved from the splash intent leads. An upgrade link shows a dialog
 * instead of navigating. When the splash is the task root, home and landing links launch directly,
 * while any other link first waits for the home link so the two can be launched together. When the
 * splash is not the task root, a home link just finishes the splash, returning to the activity
 * beneath it, and other links launch directly.
 */
package com.obvimex.chimp.ui.activities;

import android.app.AlertDialog;

import com.obvimex.android.R;
import com.obvimex.chimp.ui.model.links.IntentLink;
import com.obvimex.chimp.ui.model.links.LandingLink;
import com.obvimex.chimp.ui.model.links.UpgradeLink;

import rx.functions.Action1;

class SplashActivity$1 implements Action1 {
    final SplashActivity activity;

    SplashActivity$1(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void call(Object o) {
        handleLink((IntentLink) o);
    }

    public void handleLink(final IntentLink link) {
        if (link instanceof UpgradeLink) {
            UpgradeLink upgradeLink = (UpgradeLink) link;
            new AlertDialog.Builder(activity, R.style.AppTheme_Dialog_Alert)
                    .setTitle(upgradeLink.title)
                    .setMessage(upgradeLink.message)
                    .setPositiveButton(upgradeLink.button,
                            new SplashActivity$1$1(this, link))
                    .show();

        } else if ((activity.isTaskRoot())) {
            if ((link.isHomeLink) || (link instanceof LandingLink)
                    || (link instanceof LandingLink)) {
                activity.app.startActivityWithLink(activity, link, false);
            } else {
                // Subscribed through the activity's manager, so the lookup is cancelled when the
                // splash is destroyed.
                activity.subscriptions
                        .run("getHomeLink",
                                activity.linkStore.observeHomeLink(),
                                new SplashActivity$1$2(this, link));
            }
        } else {
            if (link.isHomeLink) {
                activity.finish();
            } else {
                activity.app.startActivityWithLink(activity, link, false);
            }
        }
    }
}
