/*
 * Actor wrapping the new-record badge sprites; both transition hooks forward to its sprite
 * component, which fades the badge in and out. SummaryState creates it unstarted and starts it
 * only after a leaderboard response shows a new high score.
 */
package com.telravel.rim.summary.actor;

import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.summary.SummaryScreen;
import com.telravel.rim.summary.component.RecordSpriteComponent;

public class RecordActor extends AActor implements ITransition {
	public final RecordSpriteComponent spriteComponent;

	public RecordActor(SummaryScreen screen) {
		super(screen);

		this.spriteComponent = new RecordSpriteComponent(this);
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
