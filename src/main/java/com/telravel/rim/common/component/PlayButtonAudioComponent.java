/*
 * Loads the click sound from the shared asset manager at construction, so the sound must already
 * be loaded, and plays it on each onClick.
 */
package com.telravel.rim.common.component;

import com.badlogic.gdx.audio.Sound;
import com.telravel.rim.common.actor.PlayButtonActor;

public class PlayButtonAudioComponent extends AComponent implements IAudioComponent {

	private Sound clickSound;
	
	public PlayButtonAudioComponent(PlayButtonActor actor) {
		super(actor);
		
		clickSound = actor.screen.game.assets.manager.get(
				"sounds/start_game.mp3", Sound.class);
	}

	public void onClick() {
		clickSound.play();
	}
	
}
