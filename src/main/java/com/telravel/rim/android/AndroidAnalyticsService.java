/*
 * Sends screen views and end-of-game events to Google Analytics through one Tracker built in the
 * constructor from the analytics XML configuration. Each game summary sends a score event and,
 * when the frame rate is known, a second event under the same category.
 */
package com.telravel.rim.android;

import com.badlogic.gdx.math.MathUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.telravel.rim.IAnalyticsService;

public class AndroidAnalyticsService implements IAnalyticsService {

    private static final boolean DRY_RUN = BuildConfig.DEBUG;

    private static final String EVENT_CATEGORY_GAME_SUMMARY = "game summary";
    private static final String EVENT_ACTION_SCORE = "score";
    private static final String EVENT_ACTION_AVG_FPS = "average FPS";

    private AndroidLauncher launcher;
    private Tracker tracker;

    public AndroidAnalyticsService(AndroidLauncher launcher) {
        this.launcher = launcher;

        // Create the Tracker from the analytics configuration.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(launcher);
        // Dry run follows BuildConfig.DEBUG, so hits are only actually sent in non-debug builds.
        analytics.setDryRun(DRY_RUN);
        tracker = analytics.newTracker(R.xml.analytics);
        tracker.enableAdvertisingIdCollection(true);
    }

    @Override
    public void sendScreen(String name) {
        tracker.setScreenName(name);    // screen name
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    @Override
    public void sendGameSummaryEvent(long score, float avgFps) {
        tracker.send(new HitBuilders // event builder
                .EventBuilder(EVENT_CATEGORY_GAME_SUMMARY, EVENT_ACTION_SCORE)
                .setValue(score)
                .build());

        // A negative average marks the frame rate as unavailable and skips the FPS event;
        // otherwise it is rounded to a whole number, so 59.6 is sent as 60 and 59.4 as 59.
        if (avgFps >= 0) {
            tracker.send(new HitBuilders // event builder
                    .EventBuilder(EVENT_CATEGORY_GAME_SUMMARY, EVENT_ACTION_AVG_FPS)
                    .setValue(MathUtils.round(avgFps))
                    .build());
        }
    }
}
