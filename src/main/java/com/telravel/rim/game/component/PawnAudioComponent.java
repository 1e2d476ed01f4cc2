/*
 * Plays pawn sounds: a fixed sound when the pawn is touched, and one of four destruction variants
 * picked at random when it is destroyed. All five sounds are fetched from the asset manager in the
 * constructor, so they must already be loaded when the component is built.
 */
package com.telravel.rim.game.component;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IAudioComponent;
import com.telravel.rim.game.actor.PawnActor;

public class PawnAudioComponent extends AComponent
implements IAudioComponent
{
	private Sound touchSound;
	/**
	 * Every slot is filled in the constructor; onDestroyed may pick any of them.
	 */
	private Sound[] destroyedSound = new Sound[4];
	
	public PawnAudioComponent(PawnActor actor)
	{
		super(actor);
		
		this.touchSound = actor.screen.game.assets.manager.get
		("sounds/user_circle_click_hold.mp3", Sound.class);
		
		this.destroyedSound[0] = actor.screen.game.assets.manager.get
		("sounds/user_circle_destroyed.mp3", Sound.class);
		
		this.destroyedSound[1] = actor.screen.game.assets.manager.get
		("sounds/user_circle_destroyed_2.mp3", Sound.class);
		
		this.destroyedSound[2] = actor.screen.game.assets.manager.get
		("sounds/user_circle_destroyed_3.mp3", Sound.class);
		
		this.destroyedSound[3] = actor.screen.game.assets.manager.get
		("sounds/user_circle_destroyed_4.mp3", Sound.class);
	}
	
	public void onTouch()
	{
		this.touchSound.play();
	}
	
	public void onDestroyed()
	{
		// MathUtils.random(3) yields 0 to 3 inclusive, covering every slot.
		this.destroyedSound[MathUtils.random(this.destroyedSound.length - 1)].play();
	}
}
