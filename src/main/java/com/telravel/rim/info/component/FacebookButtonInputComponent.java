/*
 * Opens the Facebook page when a tap lands on the button's sprite, using the sprite component's
 * own camera for the hit test.
 */
package com.telravel.rim.info.component;

import com.telravel.rim.common.component.AInputComponent;
import com.telravel.rim.info.actor.FacebookButtonActor;

/**
 * A tap on the button opens its page through the URL service.
 */
public class FacebookButtonInputComponent extends AInputComponent {

	////
	//// OPERATORS
	////

	public FacebookButtonInputComponent(final FacebookButtonActor iActor) {
		super(iActor);
	}

	////
	//// IInputComponent
	////

	@Override
	public boolean touchDown(final int iScreenX, final int iScreenY, final int iPointer, final int iButton) {
		final FacebookButtonSpriteComponent sprite = ((FacebookButtonActor)actor).spriteComponent;
		// A hit is consumed whether or not the page opens; a miss returns false so other
		// components may take the touch.
		if (isTouched(sprite.sprite, sprite.getCamera(), iScreenX, iScreenY)) {
			actor.screen.game.urlService.showFacebookPage();
			return true;
		}
		return false;
	}
}
