/*
 * Leaderboards button actor holding a sprite and an input component. Transitions go only to the
 * sprite, which animates. Sign-in changes reach both components, sprite first, so appearance and
 * input handling track the status MenuState reports.
 */
package com.telravel.rim.menu.actor;

import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.menu.MenuScreen;
import com.telravel.rim.menu.component.LeaderboardsButtonInputComponent;
import com.telravel.rim.menu.component.LeaderboardsButtonSpriteComponent;

public class LeaderboardsButtonActor extends AActor implements ITransition {

    public final LeaderboardsButtonSpriteComponent spriteComponent;
    /**
     * Private, so outside code reaches it only through onLoggedChange.
     */
    private final LeaderboardsButtonInputComponent inputComponent;

    public LeaderboardsButtonActor(MenuScreen screen) {
        super(screen);

        spriteComponent = new LeaderboardsButtonSpriteComponent(this);
        addComponent(spriteComponent);

        inputComponent = new LeaderboardsButtonInputComponent(this);
        addComponent(inputComponent);
    }

    @Override
    public void onEnterTransition() {
        spriteComponent.onEnterTransition();
    }

    @Override
    public void onExitTransition() {
        spriteComponent.onExitTransition();
    }

    public void onLoggedChange(boolean isLogged) {
        spriteComponent.onLoggedChange(isLogged);
        inputComponent.onLoggedChange(isLogged);
    }
}
