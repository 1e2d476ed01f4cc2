/*
 * Sign-in button actor with a sprite component and an input component; enter and exit transitions
 * go only to the sprite.
 */
package com.telravel.rim.menu.actor;

import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.menu.MenuScreen;
import com.telravel.rim.menu.component.SignButtonInputComponent;
import com.telravel.rim.menu.component.SignButtonSpriteComponent;

public class SignButtonActor extends AActor implements ITransition {

    public final SignButtonSpriteComponent spriteComponent;
    private final SignButtonInputComponent inputComponent;


    public SignButtonActor(MenuScreen screen) {
        super(screen);

        spriteComponent = new SignButtonSpriteComponent(this);
        addComponent(spriteComponent);

        inputComponent = new SignButtonInputComponent(this);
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

    /**
     * Only the sprite hears about sign-in changes here; the input component gets no notice, unlike
     * in the leaderboards and achievements buttons.
     */
    public void onLoggedChange(boolean isLogged) {
        spriteComponent.onLoggedChange(isLogged);
    }
}
