package com.telravel.rim.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start on this host: launches the game, plays -Dgame.seconds of game time (default 12) and
 * applies -Dgame.input, a comma list of "seconds:tap:x:y" and "seconds:back" (screen pixels of
 * the 1080x1920 display), printing each screen change with its time.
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
            while (driver.seconds() < Math.min(at, seconds)) {
                driver.frame();
                printed = print(driver, printed);
            }
            if (parts.length > 1 && at <= seconds) {
                System.out.println(String.format("%.2fs %s", driver.seconds(), step.trim()));
                if (parts[1].equals("back")) {
                    driver.back();
                } else {
                    driver.tap(Float.parseFloat(parts[2]), Float.parseFloat(parts[3]));
                }
                printed = print(driver, printed);
            }
        }
        System.out.println(String.format("%.2fs end, finishing=%b", driver.seconds(), driver.launcher.isFinishing()));
    }

    private static int print(HostDriver driver, int printed) {
        for (; printed < driver.screenChanges.size(); printed++) {
            System.out.println(driver.screenChanges.get(printed));
        }
        return printed;
    }
}
