// Stand-in for a Google Analytics tracker: keeps every hit sent, with the current screen name as
// "&cd", in memory instead of dispatching it.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final List<Map<String, String>> sentHits = new ArrayList<>();
    private String screenName;

    /**
     * The flag is ignored, so sent hits never carry the advertising id that the library adds when
     * collection is enabled.
     */
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null) {
            hit.putIfAbsent("&cd", screenName);
        }
        sentHits.add(Collections.unmodifiableMap(hit));
    }

    /** A copy of the hits sent so far, oldest first. */
    public List<Map<String, String>> getSentHits() {
        return new ArrayList<>(sentHits);
    }
}
