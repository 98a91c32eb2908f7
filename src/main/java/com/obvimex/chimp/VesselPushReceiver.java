/*
 * Push receiver that picks Localytics notification options per message before handing the message
 * to the Localytics PushReceiver. A message whose silent extra is the string 1 gets a silent sound
 * and no vibration; anything else gets default options.
 */
package com.obvimex.chimp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.localytics.android.Localytics;
import com.localytics.android.PushNotificationOptions;
import com.localytics.android.PushReceiver;

public class VesselPushReceiver extends PushReceiver {

    private static final PushNotificationOptions defaultOptions = new PushNotificationOptions.Builder().build();
    /**
     * The empty vibration pattern means no vibration, and the sound points at a raw resource in
     * this app's package.
     */
    private static final PushNotificationOptions silentOptions = new PushNotificationOptions.Builder()
            .setSound(Uri.parse("android.resource://com.obvimex.android/raw/silent"))
            .setVibrationPattern(new long[0]).build();

    @Override
    public void onReceive(Context context, Intent intent) {

        // The options are set globally on every receive, so each message resets them and a silent
        // one does not carry over to the next; a missing extra reads as null and takes the default
        // branch.
        if ("1".equals(intent.getStringExtra("silent"))) {
            Localytics.setPushNotificationOptions(silentOptions);
        } else {
            Localytics.setPushNotificationOptions(defaultOptions);
        }

        // Called after the options are set, so the library uses them for this message.
        super.onReceive(context, intent);
    }
}
