/*
 * Reports a failure to resolve the splash intent in a blocking error dialog; dismissing that
 * dialog exits the app.
 */
package com.obvimex.chimp.ui.activities;

import android.app.AlertDialog;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.VesselError;

import rx.functions.Action1;

class SplashActivity$2 implements Action1 {
    final SplashActivity activity;

    SplashActivity$2(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void call(Object o) {
        showError((Throwable) o);
    }

    public void showError(Throwable e) {

        // Any other throwable is passed as null, leaving buildUserMessage to choose the message.
        VesselError error = (e instanceof VesselError ? (VesselError) e
                : null);
        String message =
                VesselError.buildUserMessage(activity, error);

        AlertDialog dialog =
                new AlertDialog.Builder(activity, R.style.AppTheme_Dialog_Alert)
                        .setTitle(activity.getString(R.string.alert_error_title))
                        .setMessage(message).setPositiveButton(
                        activity.getString(R.string.alert_error_button), null).create();

        // Set on the created dialog because the builder's positive button has no listener of its
        // own.
        dialog.setOnDismissListener(new SplashActivity$2$1(this));
        dialog.show();
    }
}
