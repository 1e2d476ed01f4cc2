/*
 * Fetches the title sound from the shared asset manager when built, so it must already be loaded,
 * and plays it on each onShow.
 */
package com.telravel.rim.common.component;

import com.badlogic.gdx.audio.Sound;
import com.telravel.rim.common.actor.RimTitleActor;

public class RimTitleAudioComponent extends AComponent implements IAudioComponent {

	private Sound showSound;
	
	public RimTitleAudioComponent(RimTitleActor actor) {
		super(actor);
		
		showSound = actor.screen.game.assets.manager.get(
				"sounds/rim_title.mp3", Sound.class);
	}

	public void onShow() {
		showSound.play();
	}
	
}
