/*
 * Starts a new game from the play button, testing the tap against the button's frame sprite rather
 * than any other part of it.
 */
package com.telravel.rim.common.component;

import com.telravel.rim.common.actor.PlayButtonActor;
import com.telravel.rim.game.GameScreen;

/**
 * A tap on the play button's frame starts a new game, unless a transition is already pending.
 */
public class PlayButtonInputComponent extends AInputComponent {

	public PlayButtonInputComponent(PlayButtonActor actor) {
		super(actor);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		PlayButtonActor playButton = (PlayButtonActor) actor;

		if (isTouched(playButton.spriteComponent.frameSprite, playButton.spriteComponent.getCamera(), screenX, screenY)) {
			if (actor.screen.game.transitionDestination == null) {
				// onClicked runs before the transition starts, and only when no other transition
				// is pending.
				playButton.onClicked();
				actor.screen.game.startTransition(new GameScreen(actor.screen.game));
			}
			// The tap is consumed even when the transition is refused, so it does not reach later
			// components.
			return true;
		}
		return false;
	}
}
