package com.telravel.rim.menu.component;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;
import com.telravel.rim.IGameServices;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IInputComponent;
import com.telravel.rim.menu.actor.SignButtonActor;

/**
 * A tap on the sign button signs out when signed in, and signs in otherwise.
 */
public class SignButtonInputComponent extends AComponent implements IInputComponent
{
	/**
	 * Scratch space; the values are valid only within one call.
	 */
	private static final Vector3 TEMP_VEC3 = new Vector3();

	public SignButtonInputComponent(SignButtonActor actor)
	{
		super(actor);
	}

	@Override
	public void updateInput(float delta)
	{
	}

	@Override
	public boolean keyDown(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyUp(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		IGameServices gameService = actor.screen.game.gameService;
		SignButtonActor signButton = (SignButtonActor)actor;
		// Both sprites share one spot; the visible one is tested.
		Sprite sprite = gameService.isSignedIn() ?
			signButton.spriteComponent.outSprite : signButton.spriteComponent.inSprite;

		TEMP_VEC3.set(screenX, screenY, 0f);
		signButton.spriteComponent.getCamera().unproject(TEMP_VEC3);

		if (sprite.getBoundingRectangle().contains(TEMP_VEC3.x, TEMP_VEC3.y))
		{
			if (gameService.isSignedIn())
				gameService.signOut();
			else
				gameService.signIn();
			return true;
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY)
	{
		return false;
	}
}
