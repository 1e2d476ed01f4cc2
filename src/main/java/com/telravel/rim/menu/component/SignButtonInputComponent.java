/*
 * Signs in or out when a tap hits the button's sprite for the current state: the out sprite while
 * signed in, the in sprite otherwise.
 */
package com.telravel.rim.menu.component;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.telravel.rim.IGameServices;
import com.telravel.rim.common.component.AInputComponent;
import com.telravel.rim.menu.actor.SignButtonActor;

/**
 * A tap on the sign button signs out when signed in, and signs in otherwise.
 */
public class SignButtonInputComponent extends AInputComponent
{
	public SignButtonInputComponent(SignButtonActor actor)
	{
		super(actor);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		IGameServices gameService = actor.screen.game.gameService;
		SignButtonActor signButton = (SignButtonActor)actor;
		// Both sprites share one spot; the visible one is tested.
		Sprite sprite = gameService.isSignedIn() ?
			signButton.spriteComponent.outSprite : signButton.spriteComponent.inSprite;

		if (isTouched(sprite, signButton.spriteComponent.getCamera(), screenX, screenY))
		{
			// The same query that picked the sprite picks the action, so a hit on the out sprite
			// signs out and a hit on the in sprite signs in.
			if (gameService.isSignedIn())
				gameService.signOut();
			else
				gameService.signIn();
			return true;
		}
		return false;
	}
}
