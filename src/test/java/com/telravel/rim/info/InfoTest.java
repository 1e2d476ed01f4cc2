/*
 * The @Before launches to the menu, waits for its buttons to grow in, and taps the info button to
 * reach the info screen. The tests then check what the info screen draws and how its buttons fade
 * in, which view intent each page button starts, and that back waits before switching to the menu.
 * buttons() lists the page button sprites in the same order as the URL ids they are checked
 * against.
 */
package com.telravel.rim.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.telravel.rim.android.R;
import com.telravel.rim.common.component.ISpriteComponent;
import com.telravel.rim.host.HostDriver;
import com.telravel.rim.menu.MenuScreen;
import com.telravel.rim.menu.component.InfoButtonSpriteComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The info screen from the menu, its four page buttons, and back to the menu. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    private HostDriver driver;

    @Before
    public void openInfo() {
        driver = new HostDriver();
        driver.playUntil(MenuScreen.class, 15);
        driver.play(1.2f); // the menu's buttons grow in
        // The cast relies on playUntil having left the menu as the current screen.
        InfoButtonSpriteComponent button = ((MenuScreen) driver.screen()).state.infoButtonActor.spriteComponent;
        driver.tap(button.sprite, button.getCamera());
        driver.playUntil(InfoScreen.class, 3);
        // The transition sound is not checked: libGDX loads sounds by descriptor, which
        // Robolectric's ShadowSoundPool does not tell apart.
    }

    /**
     * The order here must match the urls array in eachButtonOpensItsPage.
     */
    private Sprite[] buttons(InfoState s) {
        return new Sprite[] {s.facebookActor.spriteComponent.sprite, s.googleActor.spriteComponent.sprite,
                s.homeActor.spriteComponent.sprite, s.moreAppsActor.spriteComponent.sprite};
    }

    @Test
    public void showsCreditsAndFourButtonsFadingIn() {
        InfoState state = ((InfoScreen) driver.screen()).state;
        ISpriteComponent[] drawn = {state.creditsActor.spriteComponent, state.facebookActor.spriteComponent,
                state.googleActor.spriteComponent, state.homeActor.spriteComponent, state.moreAppsActor.spriteComponent};
        for (ISpriteComponent c : drawn) {
            // Membership is tested by identity, with the component's class name as the failure
            // message.
            assertTrue(c.getClass().getSimpleName(), state.screen.spriteSystem.spriteComponents.contains(c, true));
        }
        for (Sprite s : buttons(state)) {
            // Right after the screen appears, the buttons are still mostly transparent; 1.1 s
            // later they must be fully opaque.
            assertTrue(s.getColor().a < 0.5f);
        }
        driver.play(1.1f);
        for (Sprite s : buttons(state)) {
            assertEquals(1f, s.getColor().a, 0f);
        }
    }

    @Test
    public void eachButtonOpensItsPage() {
        InfoState state = ((InfoScreen) driver.screen()).state;
        driver.play(1.1f);
        int[] urls = {R.string.url_facebook, R.string.url_google_plus, R.string.url_home, R.string.url_publisher};
        Sprite[] sprites = buttons(state);
        for (int i = 0; i < urls.length; i++) {
            // Every button is tapped through the first button's camera, which the test treats as
            // shared by all four.
            driver.tap(sprites[i], state.facebookActor.spriteComponent.getCamera());
            Intent intent = shadowOf(driver.launcher).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(driver.launcher.getString(urls[i]), intent.getDataString());
            // Each tap must start exactly one activity, so the queue is empty afterwards.
            assertNull(shadowOf(driver.launcher).getNextStartedActivity());
        }
    }

    @Test
    public void backReturnsToMenuOnceCreditsFadedOut() {
        driver.play(1.1f);
        driver.back();
        driver.frame();
        // The screen does not switch on back at once. It is still the info screen one frame later
        // and again 0.8 s after that, and the menu must arrive within the following 2 seconds.
        assertTrue(driver.screen() instanceof InfoScreen);
        driver.play(0.8f);
        assertTrue(driver.screen() instanceof InfoScreen);
        driver.playUntil(MenuScreen.class, 2);
    }
}
