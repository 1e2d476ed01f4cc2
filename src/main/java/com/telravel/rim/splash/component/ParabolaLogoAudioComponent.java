/*
 * Plays one sound when the splash logo is shown. The sound is fetched from the asset manager in
 * the constructor, so it must already be loaded before the actor is built.
 */
package com.telravel.rim.splash.component;

import com.badlogic.gdx.audio.Sound;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IAudioComponent;
import com.telravel.rim.splash.actor.ParabolaLogoActor;

public class ParabolaLogoAudioComponent extends AComponent implements IAudioComponent {
	private Sound showSound;

	public ParabolaLogoAudioComponent(ParabolaLogoActor actor) {
		super(actor);

		this.showSound = actor.screen.game.assets.manager.get("sounds/parabola_interactive.mp3", Sound.class);
	}

	public void onShow() {
		this.showSound.play();
	}
}
