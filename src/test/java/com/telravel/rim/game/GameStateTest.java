/*
 * Checks game state rules through full app frames. Achievements unlock by rim count, a rolling
 * window of ten checkpoints stays ahead of the camera, and the status runs NOT_STARTED, STARTING,
 * PLAYING, STOPPING, STOPPED, then to the summary screen. Each test enters the game from the menu
 * through PawnDrag and reads the services' recorded results. The @Before empties the static
 * achievement and leaderboard records, which would otherwise carry over from test to test.
 */
package com.telravel.rim.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.Games;
import com.telravel.rim.android.R;
import com.telravel.rim.game.GameState.Status;
import com.telravel.rim.game.actor.CheckpointActor;
import com.telravel.rim.host.HostDriver;
import com.telravel.rim.summary.SummaryScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameStateTest {

    private final HostDriver driver = new HostDriver();

    @Before
    public void clearServices() {
        Games.Achievements.clear();
        Games.Leaderboards.clear();
    }

    @Test
    public void achievementsUnlockAtEveryFiftyRimsUpTo250() {
        driver.game().gameService.signIn();
        GameState state = PawnDrag.playFromMenu(driver).state;
        int[] ids = {R.string.achievement_frisbee_catcher, R.string.achievement_hula_hoop_dancer,
                R.string.achievement_cyclone_tamer, R.string.achievement_halo_maker, R.string.achievement_aurora_wielder};
        // For each score from 1 to 250, achievement i must be unlocked exactly when score >= 50 *
        // (i + 1). At 99 only index 0 (threshold 50) is on; at 100 index 1 joins; at 250 all five
        // are on.
        for (int score = 1; score <= 250; score++) {
            state.onRimPassed();
            for (int i = 0; i < ids.length; i++) {
                assertEquals("achievement " + i + " at " + score, score >= 50 * (i + 1),
                        Games.Achievements.isUnlocked(driver.launcher.getString(ids[i])));
            }
        }
    }

    @Test
    public void checkpointStreamKeepsTenAndDropsThoseFarBehind() {
        GameScreen game = PawnDrag.playFromMenu(driver);
        GameState state = game.state;
        assertEquals(10, state.checkpoints.size);
        CheckpointActor first = state.checkpoints.first();
        // A checkpoint is dropped once the camera's y passes its distance plus 3. The two camera
        // positions below straddle that line by 0.01, so the first play keeps it and the second
        // drops it.
        float behind = first.getDistance() + 3f;
        float last = state.checkpoints.peek().getDistance();

        game.spriteSystem.dynamicCamera.position.y = behind - 0.01f;
        driver.play(0.1f);
        assertSame(first, state.checkpoints.first());

        game.spriteSystem.dynamicCamera.position.y = behind + 0.01f;
        driver.play(0.1f);
        assertFalse(state.checkpoints.contains(first, true));
        assertFalse(game.actors.contains(first, true));
        assertNull("freed to the pool", first.screen);
        // The dropped checkpoint is replaced by a new one at the far end. The count stays 10 and
        // the last distance grows.
        assertTrue(state.checkpoints.first().getDistance() > behind - 3f);
        assertEquals(10, state.checkpoints.size);
        assertTrue(state.checkpoints.peek().getDistance() > last);
    }

    @Test
    public void statusMachineRunsFromFirstMoveToSummary() {
        GameScreen game = PawnDrag.playFromMenu(driver);
        GameState state = game.state;
        driver.play(1);
        assertEquals(Status.NOT_STARTED, state.getStatus());
        // Before the pawn is touched, the vertical delta modifier is 0 and the screen does not
        // scroll.
        assertEquals(0f, game.deltaModifier.y, 0f);

        PawnDrag pawn = PawnDrag.grab(driver, game);
        float started = driver.seconds();
        assertEquals(Status.STARTING, state.getStatus());
        pawn.dragTo(0, -0.3f); // clear of the view's bottom and of the first rim while the camera starts
        // STARTING lasts about two seconds from the grab. The hold subtracts the time already
        // spent dragging so the total reaches 1.9 s, where STARTING still holds; 0.2 s more
        // crosses into PLAYING.
        pawn.hold(started + 1.9f - driver.seconds());
        assertEquals(Status.STARTING, state.getStatus());
        pawn.hold(0.2f);
        assertEquals(Status.PLAYING, state.getStatus());
        assertEquals(1f, game.deltaModifier.y, 0f);

        // Destroying the pawn moves to STOPPING, which likewise lasts between 1.9 and 2.1 s before
        // STOPPED.
        state.pawnActor.destroy();
        assertEquals(Status.STOPPING, state.getStatus());
        driver.play(1.9f);
        assertEquals(Status.STOPPING, state.getStatus());
        driver.play(0.2f);
        assertEquals(Status.STOPPED, state.getStatus());
        Object summary = driver.game().transitionDestination;
        // Setting STOPPED a second time must not start another transition. The destination stays
        // the same object, and only one score event is ever sent.
        state.setStatus(Status.STOPPED);
        assertSame(summary, driver.game().transitionDestination);
        assertSame(summary, driver.playUntil(SummaryScreen.class, 2));
        assertEquals(1, summaryEvents());
    }

    private long summaryEvents() {
        List<Tracker> trackers = GoogleAnalytics.getInstance(driver.launcher).getTrackers();
        // Counts, in the most recently created tracker, the sent hits whose action key holds
        // "score".
        return trackers.get(trackers.size() - 1).getSentHits().stream().filter(hit -> "score".equals(hit.get("&ea"))).count();
    }
}
