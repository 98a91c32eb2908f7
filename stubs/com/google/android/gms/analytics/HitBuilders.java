// Stand-in for Play services' HitBuilders (com.google.android.gms.analytics), which is not served:
// builders of analytics hits as parameter maps.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {
        private final Map<String, String> params = new HashMap<>();

        public ScreenViewBuilder() {
            params.put("&t", "screenview");
        }

        /** Sets a custom dimension. */
        public ScreenViewBuilder a(int index, String value) {
            params.put("&cd" + index, value);
            return this;
        }

        /** Builds the hit. */
        public Map<String, String> a() {
            return new HashMap<>(params);
        }
    }

    public static class EventBuilder {
        private final Map<String, String> params = new HashMap<>();

        public EventBuilder() {
            params.put("&t", "event");
        }

        /** Sets the category. */
        public EventBuilder a(String category) {
            params.put("&ec", category);
            return this;
        }

        /** Sets the action. */
        public EventBuilder b(String action) {
            params.put("&ea", action);
            return this;
        }

        /** Sets the label. */
        public EventBuilder c(String label) {
            params.put("&el", label);
            return this;
        }

        /** Sets the value. */
        public EventBuilder a(long value) {
            params.put("&ev", Long.toString(value));
            return this;
        }

        /** Sets a custom dimension. */
        public EventBuilder a(int index, String value) {
            params.put("&cd" + index, value);
            return this;
        }

        /** Builds the hit. */
        public Map<String, String> a() {
            return new HashMap<>(params);
        }
    }
}
