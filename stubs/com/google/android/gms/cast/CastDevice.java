// Stand-in for Play services' CastDevice (com.google.android.gms.cast), which is not served. The
// device is in-process: it keeps the messages sent to it and the running receiver application,
// which answers PLAY_MEDIA, PLAY and PAUSE with its playback state; sendMessage delivers a message
// from it to the sender's channel.
package com.google.android.gms.cast;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
    /** The receiver's playback: seconds played until playingSince, the time it plays from (0: paused). */
    private double position;
    private long playingSince;

    public CastDevice(String deviceId, String friendlyName) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
    }

    /** The device that a route's extras carry, or null. */
    public static CastDevice b(Bundle extras) {
        // This stub reads the device as a Serializable, where the Play services class is
        // Parcelable. If the bundle is parceled, the transient fields come back null.
        return extras == null ? null : (CastDevice) extras.getSerializable(EXTRA_CAST_DEVICE);
    }

    public void putInBundle(Bundle extras) {
        extras.putSerializable(EXTRA_CAST_DEVICE, this);
    }

    /** The friendly name. */
    public String c() {
        return friendlyName;
    }

    /** Takes a sender's message as the receiver application does, and answers on the main thread. */
    void receive(String namespace, String message) {
        received.add(namespace + ": " + message);
        JsonObject sent = new JsonParser().parse(message).getAsJsonObject();
        String topic = sent.getAsJsonObject("meta").get("topic").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("playbackIsCuda", false);
        if (topic.equals("PLAY_MEDIA")) {
            position = sent.getAsJsonObject("data").get("startTime").getAsDouble();
            playingSince = SystemClock.elapsedRealtime();
            data.add("media", sent.getAsJsonObject("data").get("media"));
            answer(namespace, "PLAYBACK_STARTED", data);
        } else if (topic.equals("PLAY") || topic.equals("PAUSE")) {
            if (playingSince != 0) {
                position += (SystemClock.elapsedRealtime() - playingSince) / 1000.0;
            }
            playingSince = topic.equals("PLAY") ? SystemClock.elapsedRealtime() : 0;
            data.addProperty("isPlaying", playingSince != 0);
            data.addProperty("progress", position);
            answer(namespace, "PLAYBACK_UPDATE", data);
        }
    }

    private void answer(final String namespace, String topic, JsonObject data) {
        JsonObject meta = new JsonObject();
        meta.addProperty("topic", topic);
        final JsonObject message = new JsonObject();
        message.add("meta", meta);
        message.add("data", data);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                sendMessage(namespace, message.toString());
            }
        });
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
