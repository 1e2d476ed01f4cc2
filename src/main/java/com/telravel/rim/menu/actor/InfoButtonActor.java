/*
 * Info button actor made of a sprite component and an input component. It has no sign-in
 * dependency, and its enter and exit transitions go only to the sprite, which runs the fade and
 * scale animations.
 */
package com.telravel.rim.menu.actor;

import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.menu.MenuScreen;
import com.telravel.rim.menu.component.InfoButtonInputComponent;
import com.telravel.rim.menu.component.InfoButtonSpriteComponent;

public class InfoButtonActor extends AActor implements ITransition {

    public final InfoButtonSpriteComponent spriteComponent;
    public final InfoButtonInputComponent inputComponent;

    public InfoButtonActor(MenuScreen screen) {
        super(screen);

        spriteComponent = new InfoButtonSpriteComponent(this);
        addComponent(spriteComponent);

        inputComponent = new InfoButtonInputComponent(this);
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
}
