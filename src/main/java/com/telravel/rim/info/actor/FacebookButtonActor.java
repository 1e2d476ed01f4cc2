/*
 * Facebook button actor on the info screen. It registers a sprite component and an input component
 * with itself. Enter and exit transitions go only to the sprite, so the input component takes no
 * part in the animation.
 */
package com.telravel.rim.info.actor;

import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.info.InfoScreen;
import com.telravel.rim.info.component.FacebookButtonInputComponent;
import com.telravel.rim.info.component.FacebookButtonSpriteComponent;

public class FacebookButtonActor extends AActor
implements ITransition {

	////
	//// OPERATORS
	////

	public FacebookButtonActor(final InfoScreen iScreen) {
		super(iScreen);
		addComponent(spriteComponent);
		// Built in the constructor body after the sprite field initializer has run, so it is
		// registered second.
		inputComponent = new FacebookButtonInputComponent(this);
		addComponent(inputComponent);
	}

	////
	//// ITransition
	////

	@Override
	public void onEnterTransition() {
		spriteComponent.onEnterTransition();
	}

	@Override
	public void onExitTransition() {
		spriteComponent.onExitTransition();
	}

	////
	//// COMPONENTS
	////

	public final FacebookButtonSpriteComponent spriteComponent = new FacebookButtonSpriteComponent(this);
	public final FacebookButtonInputComponent inputComponent;

}
