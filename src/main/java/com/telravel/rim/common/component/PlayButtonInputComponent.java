package com.telravel.rim.common.component;

import com.badlogic.gdx.math.Vector3;
import com.telravel.rim.common.actor.PlayButtonActor;
import com.telravel.rim.game.GameScreen;

/**
 * A tap on the play button's frame starts a new game, unless a transition is already pending.
 */
public class PlayButtonInputComponent extends AComponent implements IInputComponent {

	/**
	 * Scratch space; the values are valid only within one call.
	 */
	private static final Vector3 TEMP_VEC3 = new Vector3();

	public PlayButtonInputComponent(PlayButtonActor actor) {
		super(actor);
	}

	@Override
	public void updateInput(float delta) {
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		PlayButtonActor playButton = (PlayButtonActor) actor;

		TEMP_VEC3.set(screenX, screenY, 0f);
		playButton.spriteComponent.getCamera().unproject(TEMP_VEC3);

		if (playButton.spriteComponent.frameSprite.getBoundingRectangle().contains(TEMP_VEC3.x, TEMP_VEC3.y)) {
			if (actor.screen.game.transitionDestination == null) {
				playButton.onClicked();
				actor.screen.game.startTransition(new GameScreen(actor.screen.game));
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
