package com.telravel.rim.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telravel.rim.IGameServices;
import com.telravel.rim.PreferencesService;
import com.telravel.rim.game.GameScreen;
import com.telravel.rim.summary.SummaryScreen;
import com.telravel.rim.summary.SummaryState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start on this host: launches the game, plays -Dgame.seconds of game time (default 12) and
 * applies -Dgame.input, a comma list of "seconds:tap:x:y", "seconds:drag:x1:y1:x2:y2:duration"
 * and "seconds:back" (screen pixels of the 1080x1920 display). It prints each screen change and
 * each activity the app starts, with their times, and after each input and at the end what the
 * screen shows: music, sign-in, and the score on the game and summary screens.
 * Run with: mvn -q test -Dtest=LauncherRun [-Dgame.seconds=20] [-Dgame.input=13:tap:540:960]
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {

    @Test
    public void run() {
        HostDriver driver = new HostDriver();
        float seconds = Float.parseFloat(System.getProperty("game.seconds", "12"));
        String input = System.getProperty("game.input", "");
        int printed = 0;
        for (String step : ((input.isEmpty() ? "" : input + ",") + seconds).split(",")) {
            String[] parts = step.trim().split(":");
            float at = Float.parseFloat(parts[0]);
            // Inputs land only between frames, at the first frame at or after their time, so
            // "13:tap" runs after 813 frames, at 13.01 s, since 812 frames reach only 12.992 s.
            while (driver.seconds() < Math.min(at, seconds)) {
                driver.frame();
                printed = print(driver, printed);
            }
            if (parts.length > 1 && at <= seconds) {
                System.out.println(String.format("%.2fs %s", driver.seconds(), step.trim()));
                if (parts[1].equals("back")) {
                    driver.back();
                } else if (parts[1].equals("drag")) {
                    driver.drag(Float.parseFloat(parts[2]), Float.parseFloat(parts[3]),
                            Float.parseFloat(parts[4]), Float.parseFloat(parts[5]), Float.parseFloat(parts[6]));
                } else {
                    driver.tap(Float.parseFloat(parts[2]), Float.parseFloat(parts[3]));
                }
                printed = print(driver, printed);
                printShown(driver);
            }
        }
        System.out.println(String.format("%.2fs end, finishing=%b", driver.seconds(), driver.launcher.isFinishing()));
        printShown(driver);
    }

    /** Prints the screen changes from the given one on, and the activities started since the last call. */
    private static int print(HostDriver driver, int printed) {
        for (; printed < driver.screenChanges.size(); printed++) {
            System.out.println(driver.screenChanges.get(printed));
        }
        for (Intent intent; (intent = shadowOf(driver.launcher).getNextStartedActivity()) != null; ) {
            Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            String what = shared != null ? '"' + shared.getStringExtra(Intent.EXTRA_TEXT) + '"' : intent.getDataString();
            System.out.println(String.format("%.2fs starts %s%s", driver.seconds(), intent.getAction(), what == null ? "" : " " + what));
        }
        return printed;
    }

    /** Prints what the screen shows, read from the game's own objects. */
    private static void printShown(HostDriver driver) {
        IGameServices gameService = driver.game().gameService;
        StringBuilder line = new StringBuilder(String.format("%.2fs shows music %s, %s", driver.seconds(),
                PreferencesService.musicOn ? "on" : "off",
                gameService.isSignedIn() ? "signed in as " + gameService.getUserName() : "signed out"));
        if (driver.screen() instanceof GameScreen) {
            line.append(", score ").append(((GameScreen) driver.screen()).state.getScore());
        } else if (driver.screen() instanceof SummaryScreen) {
            SummaryState state = ((SummaryScreen) driver.screen()).state;
            line.append(", score ").append(state.score).append(state.recordActor.isStarted() ? ", new record" : ", no record");
        }
        System.out.println(line);
    }
}
