// Stand-in for Play services' ConnectionResult (com.google.android.gms.common), which is not
// served: why a GoogleApiClient failed to connect, and the intent that may resolve it.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class ConnectionResult {
    public final int errorCode;
    public final PendingIntent resolution;

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    /** Whether the failure has a resolution. */
    public boolean a() {
        return errorCode != 0 && resolution != null;
    }

    /** Starts the resolution for a result. */
    public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (a()) {
            activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }
}
