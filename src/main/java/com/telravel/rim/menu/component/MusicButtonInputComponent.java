/*
 * Toggles the music when a tap hits whichever of the button's on and off sprites matches the
 * current music preference.
 */
package com.telravel.rim.menu.component;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.telravel.rim.PreferencesService;
import com.telravel.rim.common.component.AInputComponent;
import com.telravel.rim.menu.actor.MusicButtonActor;

/**
 * A tap on the music button toggles the music.
 */
public class MusicButtonInputComponent extends AInputComponent
{
	public MusicButtonInputComponent(MusicButtonActor actor)
	{
		super(actor);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		MusicButtonActor musicButton = (MusicButtonActor)actor;
		// Both sprites share one spot; the visible one is tested.
		Sprite sprite = PreferencesService.musicOn ?
			musicButton.spriteComponent.onSprite : musicButton.spriteComponent.offSprite;

		if (isTouched(sprite, musicButton.spriteComponent.getCamera(), screenX, screenY))
		{
			// The actor does the toggling; this component only decides whether the tap hit the
			// visible sprite.
			musicButton.toggleMusic();
			return true;
		}
		return false;
	}
}
