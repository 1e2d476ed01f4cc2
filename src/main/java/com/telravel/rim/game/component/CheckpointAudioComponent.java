/*
 * Loads four rim-pass sound variants when the checkpoint actor is set. Each pass of the rim then
 * plays one of them chosen at random.
 */
package com.telravel.rim.game.component;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IAudioComponent;
import com.telravel.rim.game.actor.CheckpointActor;

public class CheckpointAudioComponent extends AComponent
implements IAudioComponent
{	
	/**
	 * Filled by set; onRimPassed reads every slot, so set must run before the first pass.
	 */
	private Sound[] rimPasedSound = new Sound[4];
	
	public void set(CheckpointActor actor)
	{
		super.set(actor);
		
		this.rimPasedSound[0] = actor.screen.game.assets.manager.get("sounds/circle_destroy.mp3", Sound.class);
		this.rimPasedSound[1] = actor.screen.game.assets.manager.get("sounds/circle_destroy_2.mp3", Sound.class);
		this.rimPasedSound[2] = actor.screen.game.assets.manager.get("sounds/circle_destroy_3.mp3", Sound.class);
		this.rimPasedSound[3] = actor.screen.game.assets.manager.get("sounds/circle_destroy_4.mp3", Sound.class);
	}
	
	public void onRimPassed()
	{
		// MathUtils.random(3) returns an integer from 0 to 3 inclusive, so any of the four slots
		// can be chosen.
		this.rimPasedSound[MathUtils.random(this.rimPasedSound.length - 1)].play();
	}
}
