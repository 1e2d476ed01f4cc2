/*
 * Splash-screen actor that bundles a logo sprite, an input component and a show sound, registering
 * each with the actor base class. Entering a transition starts the sprite fade-in and plays the
 * sound, and exiting fades the sprite out. When the sprite's fade-out completes, it calls
 * onDisappeared so the splash screen's state can move on.
 */
package com.telravel.rim.splash.actor;

import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.splash.SplashScreen;
import com.telravel.rim.splash.component.ParabolaLogoAudioComponent;
import com.telravel.rim.splash.component.ParabolaLogoInputComponent;
import com.telravel.rim.splash.component.ParabolaLogoSpriteComponent;

public class ParabolaLogoActor extends AActor implements ITransition {
	public final ParabolaLogoSpriteComponent spriteComponent;
	public final ParabolaLogoInputComponent inputComponent;
	public final ParabolaLogoAudioComponent audioComponent;

	public ParabolaLogoActor(SplashScreen screen) {
		super(screen);

		this.spriteComponent = new ParabolaLogoSpriteComponent(this);
		super.addComponent(this.spriteComponent);

		this.inputComponent = new ParabolaLogoInputComponent(this);
		super.addComponent(this.inputComponent);

		this.audioComponent = new ParabolaLogoAudioComponent(this);
		super.addComponent(this.audioComponent);
	}

	@Override
	public void onEnterTransition() {
		this.spriteComponent.onEnterTransition();
		this.audioComponent.onShow();
	}

	@Override
	public void onExitTransition() {
		this.spriteComponent.onExitTransition();
	}

	/**
	 * Called by the sprite component once its disappear tween completes; the cast holds because
	 * the constructor only accepts a SplashScreen.
	 */
	public void onDisappeared() {
		((SplashScreen)super.screen).state.onParabolaLogoDisappeared();
	}
}
