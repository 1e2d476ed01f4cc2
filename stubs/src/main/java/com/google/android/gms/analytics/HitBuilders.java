// Stand-in for the Google Analytics hit builders: each build() gives the hit's fields as a map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class AppViewBuilder {

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }

    public static class EventBuilder {

        private final String category;
        private final String action;
        private Long value;

        public EventBuilder(String category, String action) {
            this.category = category;
            this.action = action;
        }

        public EventBuilder setValue(long value) {
            this.value = value;
            return this;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "event");
            hit.put("&ec", category);
            hit.put("&ea", action);
            if (value != null) {
                hit.put("&ev", Long.toString(value));
            }
            return hit;
        }
    }
}
