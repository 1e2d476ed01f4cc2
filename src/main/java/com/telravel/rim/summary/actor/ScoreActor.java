/*
 * Actor that shows the final score by forwarding both transition hooks to its sprite component.
 * That component takes over the game screen's score text, moves it into place on entry and fades
 * it on exit.
 */
package com.telravel.rim.summary.actor;

import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.summary.SummaryScreen;
import com.telravel.rim.summary.component.ScoreSpriteComponent;

public class ScoreActor extends AActor implements ITransition {
	public final ScoreSpriteComponent spriteComponent;

	public ScoreActor(SummaryScreen screen) {
		super(screen);

		this.spriteComponent = new ScoreSpriteComponent(this);
		super.addComponent(this.spriteComponent);
	}

	@Override
	public void onEnterTransition() {
		this.spriteComponent.onEnterTransition();
	}

	@Override
	public void onExitTransition() {
		this.spriteComponent.onExitTransition();
	}
}
