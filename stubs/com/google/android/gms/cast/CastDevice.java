// Stand-in for Play services' CastDevice (com.google.android.gms.cast), which is not served. The
// device is in-process: it keeps the messages sent to it and the running receiver application,
// and sendMessage delivers a message from it to the sender's channel.
package com.google.android.gms.cast;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CastDevice implements Serializable {
    static final String EXTRA_CAST_DEVICE = "com.google.android.gms.cast.EXTRA_CAST_DEVICE";

    public final String deviceId;
    public final String friendlyName;

    /** Messages the senders sent to this device, as "namespace: message". */
    public final transient List<String> received = new ArrayList<>();
    final transient Map<String, Cast.MessageReceivedCallback> channels = new HashMap<>();
    String runningAppId;
    String sessionId;
    double volume = 1.0;

    public CastDevice(String deviceId, String friendlyName) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
    }

    /** The device that a route's extras carry, or null. */
    public static CastDevice b(Bundle extras) {
        return extras == null ? null : (CastDevice) extras.getSerializable(EXTRA_CAST_DEVICE);
    }

    public void putInBundle(Bundle extras) {
        extras.putSerializable(EXTRA_CAST_DEVICE, this);
    }

    /** The friendly name. */
    public String c() {
        return friendlyName;
    }

    /** Sends a message from the receiver to the sender's channel on the namespace. */
    public void sendMessage(String namespace, String message) {
        Cast.MessageReceivedCallback callback = channels.get(namespace);
        if (callback != null) {
            callback.a(this, namespace, message);
        }
    }

    @Override public String toString() {
        return friendlyName;
    }
}
