/*
 * Title actor that pairs a sprite component with a sound component. appear shows the sprite and
 * plays the title sound together, while transitions forward to the sprite only. onMovedUp tells
 * the splash screen that the logo is in place.
 */
package com.telravel.rim.common.actor;

import com.telravel.rim.AScreen;
import com.telravel.rim.common.component.RimTitleAudioComponent;
import com.telravel.rim.common.component.RimTitleSpriteComponent;
import com.telravel.rim.splash.SplashScreen;

public class RimTitleActor extends AActor implements ITransition {

	private final RimTitleSpriteComponent spriteComponent;
	
	private final RimTitleAudioComponent audioComponent;
	
	public RimTitleActor(AScreen screen) {
		super(screen);
		
		spriteComponent = new RimTitleSpriteComponent(this);
		addComponent(spriteComponent);
		
		audioComponent = new RimTitleAudioComponent(this);
		addComponent(audioComponent);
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
		audioComponent.onShow();
	}
	
	/**
	 * The cast has no check, so the screen must be a SplashScreen when this runs or it throws.
	 */
	public void onMovedUp() {
		((SplashScreen) screen).onRimLogoPositioned();
	}
	
}
