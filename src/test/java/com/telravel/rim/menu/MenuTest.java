/*
 * Launches the app to the menu and taps its sprites through the UI camera. It checks the
 * interstitial ad loaded when a game starts and shown on the next play, the music toggle and its
 * persistence across pause and relaunch, sign-in enabling the achievements and leaderboards
 * buttons, navigation to the info screen, and back closing the app. Each test gets a fresh
 * HostDriver from launchToMenu, which reassigns the driver field.
 */
package com.telravel.rim.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.telravel.rim.Assets;
import com.telravel.rim.PreferencesService;
import com.telravel.rim.game.GameScreen;
import com.telravel.rim.host.HostDriver;
import com.telravel.rim.info.InfoScreen;
import com.telravel.rim.menu.component.MusicButtonSpriteComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private HostDriver driver;

    @Test
    public void playLeadsToTheGameWhichLoadsTheInterstitialShownOnTheNextPlay() {
        MenuScreen menu = launchToMenu();
        // Takes the ad object most recently created, which is the one made during launch.
        InterstitialAd ad = InterstitialAd.getLastCreated();
        tap(menu.state.playButtonActor.spriteComponent.frameSprite, menu);
        driver.playUntil(GameScreen.class, 2f);
        // On the first play no ad is shown yet, and exactly one load has been requested.
        assertEquals(0, ad.getShowCount());
        assertEquals(1, ad.getLoadCount());

        driver.back();
        menu = driver.playUntil(MenuScreen.class, 3f);
        driver.play(1f);
        tap(menu.state.playButtonActor.spriteComponent.frameSprite, menu);
        // The show happens on the tap itself, before the game screen arrives. The following game
        // start requests a second load.
        assertEquals(1, ad.getShowCount());
        driver.playUntil(GameScreen.class, 2f);
        assertEquals(2, ad.getLoadCount());
        assertTrue(ad.isLoaded());
    }

    @Test
    public void musicButtonTogglesTheMusicAndTheChoiceSurvivesPauseAndNewLaunch() {
        MenuScreen menu = launchToMenu();
        MusicButtonSpriteComponent button = menu.state.musicButtonActor.spriteComponent;
        Music menuMusic = music(Assets.ASSET_MUSIC_CIRCULAR_DREAMS);
        assertTrue(menuMusic.isPlaying());

        // Tapping the on sprite turns the music off. After a second the off sprite is opaque and
        // the on sprite transparent, and the reverse tap restores both.
        tap(button.onSprite, menu);
        driver.play(1f);
        assertFalse(menuMusic.isPlaying());
        assertEquals(1f, button.offSprite.getColor().a, 0.01f);
        assertEquals(0f, button.onSprite.getColor().a, 0.01f);

        tap(button.offSprite, menu);
        driver.play(1f);
        assertTrue(menuMusic.isPlaying());
        assertEquals(0f, button.offSprite.getColor().a, 0.01f);
        assertEquals(1f, button.onSprite.getColor().a, 0.01f);

        tap(button.onSprite, menu);
        // Turns the music off and then pauses. After a fresh launch, the static flag in
        // PreferencesService is false, the new menu's music is not playing, and its button starts
        // on the off sprite.
        driver.pause();
        menu = launchToMenu();
        assertFalse(PreferencesService.musicOn);
        assertFalse(music(Assets.ASSET_MUSIC_CIRCULAR_DREAMS).isPlaying());
        assertEquals(1f, menu.state.musicButtonActor.spriteComponent.offSprite.getColor().a, 0.01f);
    }

    @Test
    public void signInShowsTheNameAndOpensLeaderboardsAndAchievementsUntilSignOut() {
        MenuScreen menu = launchToMenu();
        MenuState state = menu.state;
        Sprite achievements = state.achievementsButtonActor.spriteComponent.sprite;
        Sprite leaderboards = state.leaderboardsButtonActor.spriteComponent.sprite;

        tap(state.signButtonActor.spriteComponent.inSprite, menu);
        driver.play(1f);
        // Once signed in, the game service reports the name "Player" and the username text fades
        // fully in.
        assertEquals("Player", driver.game().gameService.getUserName());
        assertEquals(1f, state.usernameActor.spriteComponent.fontColor.a, 0.01f);
        assertEquals(1f, achievements.getColor().a, 0.01f);
        assertEquals(1f, leaderboards.getColor().a, 0.01f);
        tap(achievements, menu);
        assertEquals(Achievements.ACTION_SHOW_ACHIEVEMENTS,
                shadowOf(driver.launcher).getNextStartedActivityForResult().intent.getAction());
        tap(leaderboards, menu);
        assertEquals(Leaderboards.ACTION_SHOW_LEADERBOARDS,
                shadowOf(driver.launcher).getNextStartedActivityForResult().intent.getAction());

        tap(state.signButtonActor.spriteComponent.outSprite, menu);
        driver.play(1f);
        assertFalse(driver.game().gameService.isSignedIn());
        assertEquals(0f, state.usernameActor.spriteComponent.fontColor.a, 0.01f);
        // Signed out, both buttons sit at 0.25 alpha and tapping them starts no activity.
        assertEquals(0.25f, achievements.getColor().a, 0.01f);
        assertEquals(0.25f, leaderboards.getColor().a, 0.01f);
        tap(achievements, menu);
        tap(leaderboards, menu);
        assertNull(shadowOf(driver.launcher).getNextStartedActivityForResult());
    }

    @Test
    public void infoButtonLeadsToTheInfoScreen() {
        MenuScreen menu = launchToMenu();
        tap(menu.state.infoButtonActor.spriteComponent.sprite, menu);
        driver.playUntil(InfoScreen.class, 3f);
    }

    @Test
    public void backOnTheSplashOrTheMenuClosesTheApp() {
        driver = new HostDriver();
        driver.frame();
        // One frame brings up the splash screen. Back there finishes the activity by the next
        // frame, as it does again from the menu.
        driver.back();
        driver.frame();
        assertTrue(driver.launcher.isFinishing());

        launchToMenu();
        assertFalse(driver.launcher.isFinishing());
        driver.back();
        driver.frame();
        assertTrue(driver.launcher.isFinishing());
    }

    /** Launches the app and waits on the menu until its buttons have come in. */
    private MenuScreen launchToMenu() {
        driver = new HostDriver();
        MenuScreen menu = driver.playUntil(MenuScreen.class, 6f);
        driver.play(1f);
        return menu;
    }

    private void tap(Sprite sprite, MenuScreen menu) {
        // All menu sprites are tapped through the menu's UI camera.
        driver.tap(sprite, menu.spriteSystem.uiCamera);
    }

    private Music music(String path) {
        // Fetches from the game's asset manager, so the test checks the same Music instance that
        // the menu plays.
        return driver.game().assets.manager.get(path, Music.class);
    }
}
