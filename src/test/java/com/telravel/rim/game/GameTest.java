/*
 * Runs the game screen end to end with PawnDrag. It covers scoring one per rim passed, ending a
 * run by driving into a bar or by falling, and leaving with back or with pause and resume. Results
 * are read from the score text, the last analytics tracker's sent hits, and the achievement and
 * leaderboard records, which @Before empties because they are static.
 */
package com.telravel.rim.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.Games;
import com.telravel.rim.android.R;
import com.telravel.rim.game.actor.CheckpointActor;
import com.telravel.rim.host.HostDriver;
import com.telravel.rim.menu.MenuScreen;
import com.telravel.rim.summary.SummaryScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private final HostDriver driver = new HostDriver();

    @Before
    public void clearServices() {
        Games.Achievements.clear();
        Games.Leaderboards.clear();
    }

    @Test
    public void draggingThePawnThroughRimsScoresOneEach() {
        GameScreen game = PawnDrag.playFromMenu(driver);
        // Entering the game sends a screen view hit named "game".
        assertTrue(hits().stream().anyMatch(hit -> "screenview".equals(hit.get("&t")) && "game".equals(hit.get("&cd"))));

        PawnDrag pawn = PawnDrag.grab(driver, game);
        CheckpointActor first = pawn.passNextRim();
        assertEquals("1", score(game));
        assertTrue(first.isPassed());
        // Passing a rim sets its passed flag and creates a pass effect on its sprite component.
        assertNotNull("pass effect", first.spriteComponent.passEffect);
        pawn.passNextRim();
        assertEquals("2", score(game));
    }

    @Test
    public void hittingNeonOrFallingEndsTheRunInTheSummary() {
        driver.game().gameService.signIn();
        GameScreen game = PawnDrag.playFromMenu(driver);
        PawnDrag pawn = PawnDrag.grab(driver, game);
        for (int i = 0; i < 10; i++) {
            pawn.passNextRim();
        }
        pawn.hitNextNeon();
        assertEquals(GameState.Status.STOPPING, game.state.getStatus());
        // The pawn still sits above the current distance minus 1, which shows the run ended at the
        // bar rather than by dropping below the view.
        assertTrue("destroyed at the bar, not by falling", pawn.position().y > game.state.getCurrentDistance() - 1);
        SummaryScreen summary = driver.playUntil(SummaryScreen.class, 5);
        assertEquals(0f, game.deltaModifier.y, 0f);
        assertEquals(10, summary.state.score);
        assertEquals("10", lastScoreEvent().get("&ev"));
        // These are the step counts expected after one run of 10 rims, in the same order as ids.
        int[] steps = {10, 10, 4, 2, 1};
        int[] ids = {R.string.achievement_sweet_donut, R.string.achievement_broken_shackles,
                R.string.achievement_spinned_wheel, R.string.achievement_engagement_ring, R.string.achievement_life_circle};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(steps[i], Games.Achievements.getSteps(driver.launcher.getString(ids[i])));
        }
        assertEquals(Long.valueOf(10), best());

        // falling below the view after letting go of the pawn
        game = PawnDrag.play(driver, summary.state.playActor);
        pawn = PawnDrag.grab(driver, game);
        pawn.passNextRim();
        // Letting go leaves the pawn free to fall below the view, which also ends the run.
        pawn.release();
        summary = driver.playUntil(SummaryScreen.class, 10);
        assertEquals(1, summary.state.score);
        assertEquals("1", lastScoreEvent().get("&ev"));
        // Steps add up across runs, so 10 + 1 = 11 for the first achievement. The best score stays
        // 10 because the new score of 1 is lower.
        assertEquals(11, Games.Achievements.getSteps(driver.launcher.getString(ids[0])));
        assertEquals(Long.valueOf(10), best());
    }

    @Test
    public void backOrResumeReturnsToTheMenuUnlessThePawnIsDestroyed() {
        GameScreen game = PawnDrag.playFromMenu(driver);
        PawnDrag.grab(driver, game).dragTo(0.2f, 0);
        driver.back();
        MenuScreen menu = driver.playUntil(MenuScreen.class, 3);

        PawnDrag.play(driver, menu.state.playButtonActor);
        // Pause followed by resume returns to the menu just as back does while the pawn is alive.
        driver.pause();
        driver.resume();
        menu = driver.playUntil(MenuScreen.class, 3);

        game = PawnDrag.play(driver, menu.state.playButtonActor);
        PawnDrag.grab(driver, game).release();
        // After release, frames run until the pawn is destroyed and the state reaches STOPPING.
        // From then on, back leads to the summary instead of the menu.
        while (game.state.getStatus() != GameState.Status.STOPPING) {
            driver.frame();
        }
        driver.back();
        driver.playUntil(SummaryScreen.class, 5);
    }

    private static String score(GameScreen game) {
        // The displayed score is the text built up in the interface actor's sprite component.
        return game.state.userInterfaceActor.spriteComponent.stringBuilder.toString();
    }

    private Long best() {
        return Games.Leaderboards.getBestScore(driver.launcher.getString(R.string.leaderboard_best_scores));
    }

    private List<Map<String, String>> hits() {
        List<Tracker> trackers = GoogleAnalytics.getInstance(driver.launcher).getTrackers();
        return trackers.get(trackers.size() - 1).getSentHits();
    }

    /**
     * Keeps the last matching hit rather than the first, so after a second run the newer score
     * event is the one returned.
     */
    private Map<String, String> lastScoreEvent() {
        Map<String, String> last = null;
        for (Map<String, String> hit : hits()) {
            if ("game summary".equals(hit.get("&ec")) && "score".equals(hit.get("&ea"))) {
                last = hit;
            }
        }
        assertNotNull("no score event", last);
        return last;
    }
}
