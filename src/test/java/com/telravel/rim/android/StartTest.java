/*
 * Launches the game and checks the start sequence: the service types the launcher wires in, the
 * splash logo and then the title with one sound each, and the menu with only its own track
 * playing. A second test checks that a tap on the splash ends the logo early just once, and that a
 * tap after the logo has gone changes nothing. Sound plays are counted through libGDX's private
 * list of stream ids.
 */
package com.telravel.rim.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.IntArray;
import com.telravel.rim.Assets;
import com.telravel.rim.RimGame;
import com.telravel.rim.host.HostDriver;
import com.telravel.rim.menu.MenuScreen;
import com.telravel.rim.splash.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchShowsLogoThenTitleThenMenuWithItsMusic() {
        HostDriver driver = new HostDriver();
        RimGame game = driver.game();
        // Each service slot must hold the Android class the launcher builds.
        assertTrue(game.gameService instanceof AndroidGameServices);
        assertTrue(game.shareService instanceof AndroidShareService);
        assertTrue(game.adsService instanceof AndroidAdService);
        assertTrue(game.analyticsService instanceof AndroidAnalyticsService);
        assertTrue(game.urlService instanceof AndroidUrlService);

        // One frame is enough for the splash to be shown and the logo sound to be played.
        driver.frame();
        SplashScreen splash = (SplashScreen) driver.screen();
        assertEquals(1, plays(driver, Assets.ASSET_SOUND_PARABOLA_LOGO));

        // The logo fades in, holds and fades out for 3 s; only then does the title come.
        driver.play(2.8f);
        assertFalse(splash.state.titleActor.isStarted());
        // 2.8 + 0.4 = 3.2 s, just past the 3 s the logo takes.
        driver.play(0.4f);
        assertTrue(splash.state.titleActor.isStarted());
        assertEquals(1, plays(driver, Assets.ASSET_SOUND_RIM_TITLE));

        driver.playUntil(MenuScreen.class, 2.5f);
        assertTrue(music(driver, Assets.ASSET_MUSIC_CIRCULAR_DREAMS).isPlaying());
        assertFalse(music(driver, Assets.ASSET_MUSIC_WEB_RIDER).isPlaying());
        assertFalse(music(driver, Assets.ASSET_MUSIC_RAINBOW_JOURNEY).isPlaying());
        // Reaching the menu plays neither splash sound a second time.
        assertEquals(1, plays(driver, Assets.ASSET_SOUND_PARABOLA_LOGO));
        assertEquals(1, plays(driver, Assets.ASSET_SOUND_RIM_TITLE));
    }

    @Test
    public void tapOnTheSplashSkipsTheLogoHoldOnce() {
        HostDriver driver = new HostDriver();
        driver.play(1.5f);
        // The logo component does no hit test, so any point works; this tap comes 1.5 s in, during
        // the logo's hold.
        driver.tap(540, 960);
        // A second tap while the logo fades out must not start its fade again.
        driver.play(0.5f);
        driver.tap(540, 960);
        driver.play(0.6f);
        SplashScreen splash = (SplashScreen) driver.screen();
        // 1.5 + 0.5 + 0.6 = 2.6 s have run, under the 3 s an untouched logo needs, so the title
        // can only have started through the skip.
        assertTrue("title at 2.7 s, not 3 s", splash.state.titleActor.isStarted());
        driver.playUntil(MenuScreen.class, 2.5f);
        assertEquals(1, plays(driver, Assets.ASSET_SOUND_RIM_TITLE));

        // A first tap once the logo is gone does nothing: the title is not shown again.
        driver = new HostDriver();
        // By 3.2 s the title has started, so the logo component ignores this tap.
        driver.play(3.2f);
        driver.tap(540, 960);
        driver.playUntil(MenuScreen.class, 2f);
        assertEquals(1, plays(driver, Assets.ASSET_SOUND_RIM_TITLE));
    }

    private static Music music(HostDriver driver, String path) {
        return driver.game().assets.manager.get(path, Music.class);
    }

    /** Times the sound was played (up to 8): the streams libGDX's Android sound keeps. */
    private static int plays(HostDriver driver, String path) {
        Sound sound = driver.game().assets.manager.get(path, Sound.class);
        try {
            // A private field read by reflection; if it were renamed, the lookup would throw and
            // the test would fail with an AssertionError.
            Field streams = sound.getClass().getDeclaredField("streamIds");
            streams.setAccessible(true);
            return ((IntArray) streams.get(sound)).size;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
