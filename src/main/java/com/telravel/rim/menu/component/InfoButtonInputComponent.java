/*
 * Opens the info screen on a tap that hits the info button's sprite.
 */
package com.telravel.rim.menu.component;

import com.telravel.rim.common.component.AInputComponent;
import com.telravel.rim.info.InfoScreen;
import com.telravel.rim.menu.actor.InfoButtonActor;

/**
 * A tap on the info button opens the info screen, unless a transition is already pending.
 */
public class InfoButtonInputComponent extends AInputComponent {

    public InfoButtonInputComponent(InfoButtonActor actor) {
        super(actor);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        InfoButtonSpriteComponent sprite = ((InfoButtonActor) actor).spriteComponent;

        if (isTouched(sprite.sprite, sprite.getCamera(), screenX, screenY)) {
            if (actor.screen.game.transitionDestination == null) {
                // The InfoScreen is built only after the pending-transition check, because its
                // constructor already starts its state.
                actor.screen.game.startTransition(new InfoScreen(actor.screen.game));
            }
            // A hit is consumed even while another transition is pending.
            return true;
        }
        return false;
    }
}
