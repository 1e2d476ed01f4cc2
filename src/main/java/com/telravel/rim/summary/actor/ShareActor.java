/*
 * Actor for the share button, holding a sprite component and an input component. Only the sprite
 * takes part in transitions, popping in on entry and fading out while growing on exit.
 * SummaryState starts it from its own start method, whether or not the player is signed in.
 */
package com.telravel.rim.summary.actor;

import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.summary.SummaryScreen;
import com.telravel.rim.summary.component.ShareInputComponent;
import com.telravel.rim.summary.component.ShareSpriteComponent;

public class ShareActor extends AActor implements ITransition {
	public final ShareInputComponent inputComponent;
	public final ShareSpriteComponent spriteComponent;

	public ShareActor(SummaryScreen screen) {
		super(screen);

		this.spriteComponent = new ShareSpriteComponent(this);
		super.addComponent(this.spriteComponent);

		this.inputComponent = new ShareInputComponent(this);
		super.addComponent(this.inputComponent);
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
