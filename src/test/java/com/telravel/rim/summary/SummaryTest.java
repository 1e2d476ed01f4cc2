/*
 * Plays two runs that each end in the summary screen, against a leaderboard already holding a best
 * score of 1. It checks the record banner, the share chooser and its text, replay from the
 * summary, and back to the menu. A record needs a strictly higher score: the first run's 2 beats
 * the stored 1, and the second run's 2 only ties it and shows no banner.
 */
package com.telravel.rim.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.telravel.rim.android.R;
import com.telravel.rim.game.PawnDrag;
import com.telravel.rim.host.HostDriver;
import com.telravel.rim.menu.MenuScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SummaryTest {

    private final HostDriver driver = new HostDriver();

    @Before
    public void clearServices() {
        Games.Achievements.clear();
        Games.Leaderboards.clear();
    }

    @Test
    public void recordShareReplayAndBack() {
        GoogleApiClient client = new GoogleApiClient();
        client.connect("Player");
        // Seeds the best score of 1 through a separately connected client before the game itself
        // signs in.
        Games.Leaderboards.submitScore(client, driver.launcher.getString(R.string.leaderboard_best_scores), 1);
        driver.game().gameService.signIn();

        SummaryScreen summary = PawnDrag.playAndEnd(driver, null, 2);
        assertTrue("record banner", summary.state.recordActor.isStarted());

        driver.play(1);
        driver.tap(summary.state.shareActor.spriteComponent.sprite, summary.state.shareActor.spriteComponent.getCamera());
        Intent chooser = shadowOf(driver.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // The share text is the share message formatted with the score, passed as a long.
        assertEquals(driver.launcher.getString(R.string.share_message, 2L), send.getStringExtra(Intent.EXTRA_TEXT));

        summary = PawnDrag.playAndEnd(driver, summary.state.playActor, 2);
        assertFalse("a tie is no record", summary.state.recordActor.isStarted());
        // Back from the summary screen returns to the menu within three seconds.
        driver.back();
        driver.playUntil(MenuScreen.class, 3);
    }
}
