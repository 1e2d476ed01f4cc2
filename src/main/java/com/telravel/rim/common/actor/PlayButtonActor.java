/*
 * Play button built from sprite, input and audio components, all added in the constructor so they
 * start with the actor. Transitions forward to the sprite component, and onClicked plays the click
 * sound. onDissapeared is called by the sprite component when its exit fade ends, and it notifies
 * the owning screen if that screen is the menu or the summary screen.
 */
package com.telravel.rim.common.actor;

import com.telravel.rim.AScreen;
import com.telravel.rim.common.component.PlayButtonAudioComponent;
import com.telravel.rim.common.component.PlayButtonInputComponent;
import com.telravel.rim.common.component.PlayButtonSpriteComponent;
import com.telravel.rim.menu.MenuScreen;
import com.telravel.rim.summary.SummaryScreen;

public class PlayButtonActor extends AActor implements ITransition {

	public final PlayButtonSpriteComponent spriteComponent;
	
	public final PlayButtonInputComponent inputComponent;
	
	public final PlayButtonAudioComponent audioComponent;
	
	public PlayButtonActor(AScreen screen) {
		super(screen);
		
		spriteComponent = new PlayButtonSpriteComponent(this);
		addComponent(spriteComponent);
		
		inputComponent = new PlayButtonInputComponent(this);
		addComponent(inputComponent);
		
		audioComponent = new PlayButtonAudioComponent(this);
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
	
	public void onClicked() {
		audioComponent.onClick();
	}
	
	/**
	 * Screens of any other type get no notice.
	 */
	public void onDissapeared() {
		if (screen instanceof MenuScreen) {
			((MenuScreen) screen).onPlayButtonDisappeared();
		}
		if (screen instanceof SummaryScreen) {
			((SummaryScreen) screen).onPlayButtonDisappeared();
		}
	}
	
}
