// Stand-in for Localytics (com.localytics.android.Localytics), which is not served: it keeps the
// settings it is given and prints them to the Android log.
package com.localytics.android;

import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Localytics {
    public static String pushSenderId;
    public static String customerId;
    public static boolean pushDisabled;
    public static PushNotificationOptions pushNotificationOptions;
    public static final Map<Integer, String> customDimensions = new HashMap<>();

    /**
     * The stub only stores and logs the sender id. Unlike the library, it does not register with
     * the push service, so the app gets no push token.
     */
    public static void registerPush(String senderId) {
        pushSenderId = senderId;
        Log.i("Localytics", "registerPush " + senderId);
    }

    public static void handleTestMode(Intent intent) {
        Log.i("Localytics", "handleTestMode " + intent);
    }

    public static void setPushNotificationOptions(PushNotificationOptions options) {
        pushNotificationOptions = options;
    }

    public static void setCustomerId(String id) {
        customerId = id;
        Log.i("Localytics", "customerId " + id);
    }

    public static void setPushDisabled(boolean disabled) {
        pushDisabled = disabled;
    }

    public static void setCustomDimension(int dimension, String value) {
        customDimensions.put(dimension, value);
    }
}
