/*
 * Actor that shows the username through a single sprite component, forwarding enter and exit
 * transitions and sign-in changes to it. It carries no input component.
 */
package com.telravel.rim.menu.actor;

import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.menu.MenuScreen;
import com.telravel.rim.menu.component.UsernameSpriteComponent;

public class UsernameActor extends AActor implements ITransition {

    public final UsernameSpriteComponent spriteComponent;

    public UsernameActor(MenuScreen screen) {
        super(screen);

        spriteComponent = new UsernameSpriteComponent(this);
        addComponent(spriteComponent);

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
    }
}
