// Stand-in for comScore's comScore (com.comscore.analytics), which is not served: it keeps the
// global settings it is given.
package com.comscore.analytics;

import android.content.Context;

import com.comscore.utils.TransmissionMode;

/**
 * Each setter only stores its value in a static field; the comScore library acts on these
 * settings.
 */
public class comScore {
    public static Context appContext;
    public static boolean keepAliveEnabled;
    public static TransmissionMode liveTransmission;
    public static TransmissionMode offlineTransmission;
    public static String appName;
    public static String publisherSecret;
    public static String customerC2;

    public static void setAppContext(Context context) { appContext = context; }
    public static void setKeepAliveEnabled(boolean enabled) { keepAliveEnabled = enabled; }
    public static void allowLiveTransmission(TransmissionMode mode) { liveTransmission = mode; }
    public static void allowOfflineTransmission(TransmissionMode mode) { offlineTransmission = mode; }
    public static void setAppName(String name) { appName = name; }
    public static void setPublisherSecret(String secret) { publisherSecret = secret; }
    public static void setCustomerC2(String c2) { customerC2 = c2; }
}
