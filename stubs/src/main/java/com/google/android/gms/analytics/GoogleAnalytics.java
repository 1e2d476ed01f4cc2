// Stand-in for the Google Analytics entry point: one instance per process that makes trackers and
// keeps them, so their hits can be read; no network.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final List<Tracker> trackers = new ArrayList<>();

    private GoogleAnalytics() {
    }

    /** The one instance of this process, whatever the context. */
    public static GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** Hits are never dispatched here, so dry run changes nothing. */
    public void setDryRun(boolean dryRun) {
    }

    /**
     * The config resource is ignored, so none of its tracker settings apply, unlike the library,
     * which builds the tracker from that XML.
     */
    public Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker();
        trackers.add(tracker);
        return tracker;
    }

    /** A copy of the trackers made so far, oldest first. */
    public List<Tracker> getTrackers() {
        return new ArrayList<>(trackers);
    }
}
