/*
 * More-apps button actor on the info screen. It registers a sprite component and an input
 * component with itself. Enter and exit transitions reach only the sprite, so the input component
 * is not animated.
 */
package com.telravel.rim.info.actor;

import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.info.InfoScreen;
import com.telravel.rim.info.component.MoreAppsButtonInputComponent;
import com.telravel.rim.info.component.MoreAppsButtonSpriteComponent;

public class MoreAppsButtonActor extends AActor
implements ITransition {

	////
	//// OPERATORS
	////

	public MoreAppsButtonActor(final InfoScreen iScreen) {
		super(iScreen);
		addComponent(spriteComponent);
		// Created in the body, after the sprite field initializer has run, so the input component
		// is registered second.
		inputComponent = new MoreAppsButtonInputComponent(this);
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

	public final MoreAppsButtonSpriteComponent spriteComponent = new MoreAppsButtonSpriteComponent(this);
	public final MoreAppsButtonInputComponent inputComponent;

}
