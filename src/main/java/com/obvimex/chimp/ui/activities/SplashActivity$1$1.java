/*
 * Handles the upgrade dialog's button by starting an activity for the upgrade link, passing true
 * where the other launch paths in the splash flow pass false.
 */
package com.obvimex.chimp.ui.activities;

import android.content.DialogInterface;

import com.obvimex.chimp.ui.model.links.IntentLink;

class SplashActivity$1$1 implements DialogInterface.OnClickListener {
    final SplashActivity$1 owner;
    final IntentLink link;

    SplashActivity$1$1(SplashActivity$1 splashActivity$1, IntentLink link) {
        this.owner = splashActivity$1;
        this.link = link;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.app.startActivityWithLink(owner.activity, link,
                true);
    }

}
