/*
 * Background actor with a single sprite component, which is added in the constructor so it starts
 * with the actor; the transition hooks and appear just forward to that component.
 */
package com.telravel.rim.common.actor;

import com.telravel.rim.AScreen;
import com.telravel.rim.common.component.BackgroundSpriteComponent;

public class BackgroundActor extends AActor implements ITransition {

	public final BackgroundSpriteComponent spriteComponent;
	
	public BackgroundActor(AScreen screen) {
		super(screen);
		
		spriteComponent = new BackgroundSpriteComponent(this);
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

	public void appear() {
		spriteComponent.appear();
	}
	
}
