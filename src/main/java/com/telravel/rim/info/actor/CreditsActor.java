/*
 * Credits actor for the info screen: it owns one sprite component, passes enter and exit
 * transitions to it, and tells the InfoScreen when the sprite's fade-out ends through
 * onDisappeared.
 */
package com.telravel.rim.info.actor;

import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.info.InfoScreen;
import com.telravel.rim.info.component.CreditsSpriteComponent;

public class CreditsActor extends AActor
implements ITransition {

	////
	//// OPERATORS
	////

	public CreditsActor(final InfoScreen iScreen) {
		super(iScreen);
		// The field initializer has already run by this point, right after super(iScreen), so
		// spriteComponent is not null here.
		addComponent(spriteComponent);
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
	//// INTERNALS
	////

	public void onDisappeared() {
		((InfoScreen)screen).onCreditsDisappeared();
	}

	////
	//// COMPONENTS
	////

	public final CreditsSpriteComponent spriteComponent = new CreditsSpriteComponent(this);

}
