/*
 * Ends the whole process when the splash error dialog is dismissed, after finishing the splash
 * activity.
 */
package com.obvimex.chimp.ui.activities;

import android.content.DialogInterface;

class SplashActivity$2$1 implements DialogInterface.OnDismissListener {
    final SplashActivity$2 owner;

    SplashActivity$2$1(SplashActivity$2 splashActivity$2) {
        this.owner = splashActivity$2;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.activity.finish();
        System.exit(0);
    }
}
