/*
 * Drives the game from launch through the menu, a game and back, checking which of the three music
 * tracks plays at each step. The menu has its own track, the game plays one of the other two and
 * switches to the remaining one when it ends, and leaving the game fades the track without
 * starting another.
 */
package com.telravel.rim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.telravel.rim.game.GameScreen;
import com.telravel.rim.host.HostDriver;
import com.telravel.rim.menu.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    /**
     * One track length in seconds, derived from the driver's length in milliseconds.
     */
    private static final float TRACK_SECONDS = HostDriver.TRACK_MILLIS / 1000f;

    private HostDriver driver;

    @Test
    public void menuAndGameRotateTheirOwnTracksAndLeavingTheGameFadesWithoutRestart() {
        driver = new HostDriver();
        MenuScreen menu = driver.playUntil(MenuScreen.class, 6f);
        Music menuTrack = music(Assets.ASSET_MUSIC_CIRCULAR_DREAMS);
        assertEquals(List.of(menuTrack), playing());

        driver.play(1f);
        driver.tap(menu.state.playButtonActor.spriteComponent.frameSprite, menu.spriteSystem.uiCamera);
        driver.playUntil(GameScreen.class, 2f);
        List<Music> first = playing();
        assertEquals(1, first.size());
        // Identity comparison works because the asset manager hands back the same loaded Music
        // object for a path every time.
        assertTrue(first.get(0) != menuTrack);

        // When the first game track ends, the other game track follows.
        driver.play(TRACK_SECONDS + 0.1f);
        List<Music> second = playing();
        assertEquals(1, second.size());
        assertTrue(second.get(0) != menuTrack && second.get(0) != first.get(0));

        // Leaving the game (as the pawn's end does) fades the track, and none follows it.
        driver.game().musicService.onLeavingGame();
        driver.play(1f);
        // One second into the fade the volume is already below 0.6, while the menu track later
        // plays at 0.75.
        assertTrue(second.get(0).getVolume() < 0.6f);
        driver.play(TRACK_SECONDS);
        // After a further full track length nothing plays, so the end of the faded track started
        // no next one.
        assertEquals(List.of(), playing());

        // Back on the menu its track plays again, at full volume after the earlier fade.
        driver.back();
        driver.playUntil(MenuScreen.class, 3f);
        assertEquals(List.of(menuTrack), playing());
        assertEquals(0.75f, menuTrack.getVolume(), 0.001f);
    }

    private List<Music> playing() {
        List<Music> playing = new ArrayList<>();
        for (String path : new String[] {Assets.ASSET_MUSIC_CIRCULAR_DREAMS, Assets.ASSET_MUSIC_WEB_RIDER,
                Assets.ASSET_MUSIC_RAINBOW_JOURNEY}) {
            if (music(path).isPlaying()) {
                playing.add(music(path));
            }
        }
        return playing;
    }

    private Music music(String path) {
        return driver.game().assets.manager.get(path, Music.class);
    }
}
