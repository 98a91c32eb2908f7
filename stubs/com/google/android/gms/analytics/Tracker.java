// Stand-in for Play services' analytics Tracker (com.google.android.gms.analytics), which is not
// served: it records the hits it is sent and prints them to the Android log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final String trackingId;
    public String screenName;
    public final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Sets the screen name sent with later hits. */
    public void a(String screenName) {
        this.screenName = screenName;
    }

    /** Sends a hit. */
    public void a(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        // Only kept and logged; the real tracker uploads hits.
        hits.add(hit);
        Log.i("GoogleAnalytics", trackingId + " " + hit);
    }
}
