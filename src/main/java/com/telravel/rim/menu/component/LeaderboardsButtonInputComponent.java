/*
 * Opens the leaderboards view on a tap that hits the button's sprite, but only while the latest
 * sign-in report said signed in.
 */
package com.telravel.rim.menu.component;

import com.telravel.rim.common.component.AInputComponent;
import com.telravel.rim.menu.actor.LeaderboardsButtonActor;

/**
 * A tap on the leaderboards button shows the leaderboards view, only while signed in.
 */
public class LeaderboardsButtonInputComponent extends AInputComponent {

    /**
     * Follows the menu's sign-in check through onLoggedChange; false until the first report.
     */
    private boolean isLogged;

    public LeaderboardsButtonInputComponent(LeaderboardsButtonActor actor) {
        super(actor);
    }

    /**
     * Called with each sign-in check result; only the latest value decides whether a tap does
     * anything.
     */
    public void onLoggedChange(boolean isLogged) {
        this.isLogged = isLogged;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        LeaderboardsButtonSpriteComponent sprite = ((LeaderboardsButtonActor) actor).spriteComponent;

        if (isTouched(sprite.sprite, sprite.getCamera(), screenX, screenY)) {
            // Without sign-in the dimmed button still takes the tap, but does nothing.
            if (isLogged) {
                actor.screen.game.gameService.showLeaderboards();
            }
            // Returned true even when signed out, so the tap never reaches components behind the
            // button.
            return true;
        }
        return false;
    }
}
