/*
 * Launches the Android game and checks the services the launcher wires in. Achievement and
 * leaderboard calls map game indices to string-resource ids and are skipped while signed out;
 * sharing starts one chooser around a plain-text send intent carrying the score; each game summary
 * sends a score event plus a rounded average-FPS event when that rate is not negative. Achievement
 * and leaderboard records are cleared before each launch.
 */
package com.telravel.rim.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.Games;
import com.telravel.rim.IGameServices;
import com.telravel.rim.host.HostDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Rules of the Android services the launcher makes. */
@RunWith(RobolectricTestRunner.class)
public class AndroidServicesTest {

    /**
     * Entry i is the resource id expected for achievement index i, so the order must match the
     * index mapping the game services use.
     */
    private static final int[] ACHIEVEMENTS = {R.string.achievement_frisbee_catcher,
            R.string.achievement_hula_hoop_dancer, R.string.achievement_cyclone_tamer, R.string.achievement_halo_maker,
            R.string.achievement_aurora_wielder, R.string.achievement_sweet_donut, R.string.achievement_broken_shackles,
            R.string.achievement_spinned_wheel, R.string.achievement_engagement_ring, R.string.achievement_life_circle};

    private HostDriver driver;

    @Before
    public void launch() {
        // These records are reached statically and so outlive a single test; clearing them first
        // keeps one test's unlocks and scores out of the next.
        Games.Achievements.clear();
        Games.Leaderboards.clear();
        driver = new HostDriver();
    }

    @Test
    public void gameServicesMapIdsAndSkipWhenSignedOut() {
        IGameServices games = driver.game().gameService;
        for (int i = 0; i < 10; i++) {
            games.unlockAchievement(i);
            // Five steps on every index while signed out; the later checks that each count is
            // still 0 show these calls were dropped.
            games.incrementAchievement(5, i);
        }
        games.submitToLeaderboard(123, 0);
        games.requestLeaderboardsScore(0, score -> { });
        // Skipped, not tried and refused by the signed-out client.
        assertTrue(ShadowLog.getLogsForTag("AndroidGoogleGameServices").isEmpty());
        games.signIn();
        assertTrue(games.isSignedIn());
        for (int i = 0; i < 10; i++) {
            String id = driver.launcher.getString(ACHIEVEMENTS[i]);
            assertFalse(id, Games.Achievements.isUnlocked(id));
            assertEquals(id, 0, Games.Achievements.getSteps(id));
            games.unlockAchievement(i);
            // Each achievement gets a different step count, i + 1, so a wrong index mapping shows
            // up as a wrong count.
            games.incrementAchievement(i + 1, i);
            assertTrue(id, Games.Achievements.isUnlocked(id));
            assertEquals(id, i + 1, Games.Achievements.getSteps(id));
        }
        games.submitToLeaderboard(123, 0);
        // Leaderboard index 0 is expected to land on the best-scores board, with the submitted 123
        // as its best score.
        assertEquals(Long.valueOf(123), Games.Leaderboards.getBestScore(driver.launcher.getString(R.string.leaderboard_best_scores)));
    }

    @Test
    public void shareStartsChooserWithScoreText() {
        driver.game().shareService.share(4321);
        // getNextStartedActivity returns the earliest started activity and removes it, so the null
        // check below shows share started exactly one.
        Intent chooser = shadowOf(driver.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(driver.launcher.getString(R.string.share_chooser_title),
                chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser wraps the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The message resource is formatted with the score as a long; the contains check below
        // also fails if the format leaves the argument out.
        assertEquals(driver.launcher.getString(R.string.share_message, 4321L), send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("4321"));
        assertNull(shadowOf(driver.launcher).getNextStartedActivity());
    }

    @Test
    public void gameSummaryRoundsAverageFpsAndSkipsNegative() {
        List<Tracker> trackers = GoogleAnalytics.getInstance(driver.launcher).getTrackers();
        Tracker tracker = trackers.get(trackers.size() - 1); // the one this launch made
        // Hits already sent are counted first, so only those from the three calls below are
        // compared.
        int before = tracker.getSentHits().size();
        driver.game().analyticsService.sendGameSummaryEvent(77, 59.6f);
        driver.game().analyticsService.sendGameSummaryEvent(78, 59.4f);
        driver.game().analyticsService.sendGameSummaryEvent(79, -1f);
        List<String> events = new ArrayList<>();
        for (Map<String, String> hit : tracker.getSentHits().subList(before, tracker.getSentHits().size())) {
            // Measurement Protocol keys: &t is the hit type, &ec the category, &ea the action and
            // &ev the value.
            events.add(hit.get("&t") + "/" + hit.get("&ec") + "/" + hit.get("&ea") + "=" + hit.get("&ev"));
        }
        // 59.6 rounds to 60 and 59.4 to 59; the call with -1 sends only its score event.
        assertEquals(List.of("event/game summary/score=77", "event/game summary/average FPS=60",
                "event/game summary/score=78", "event/game summary/average FPS=59",
                "event/game summary/score=79"), events);
    }
}
