// Stand-in for comScore's StreamSense (com.comscore.streaming), which is not served: it keeps its
// labels and clip, records each event it is notified of and prints it to the Android log.
package com.comscore.streaming;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamSense {
    public String pixelUrl;
    public Map<String, String> labels = new HashMap<>();
    public Map<String, String> clip = new HashMap<>();
    public final List<String> events = new ArrayList<>();

    public void setPixelURL(String url) { pixelUrl = url; }
    public void setLabels(Map<String, String> labels) { this.labels = new HashMap<>(labels); }
    public void setClip(Map<String, String> clip) { this.clip = new HashMap<>(clip); }

    public void notify(StreamSenseEventType type, long position) {
        // Sends nothing to the pixel URL; events just accumulate.
        events.add(type + "@" + position);
        Log.i("StreamSense", type + " at " + position + " ms, clip " + clip);
    }
}
