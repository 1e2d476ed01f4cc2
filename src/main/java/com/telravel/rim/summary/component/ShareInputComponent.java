/*
 * Shares the score held in the summary state when a tap hits the share sprite.
 */
package com.telravel.rim.summary.component;

import com.telravel.rim.common.component.AInputComponent;
import com.telravel.rim.summary.SummaryScreen;
import com.telravel.rim.summary.actor.ShareActor;

/**
 * A tap on the share button shares the summary's score.
 */
public class ShareInputComponent extends AInputComponent {

	public ShareInputComponent(ShareActor actor) {
		super(actor);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		final ShareActor shareActor = (ShareActor)super.actor;

		if (isTouched(shareActor.spriteComponent.sprite, shareActor.spriteComponent.getCamera(), screenX, screenY)) {
			final SummaryScreen screen = (SummaryScreen)super.actor.screen;
			// The score is read at tap time from the screen's state, and the cast requires this
			// actor to live on a SummaryScreen.
			screen.game.shareService.share(screen.state.score);
			return true;
		}
		return false;
	}
}
