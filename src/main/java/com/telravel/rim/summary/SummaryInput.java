package com.telravel.rim.summary;

import com.badlogic.gdx.Input;
import com.telravel.rim.RimGame;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IInputComponent;
import com.telravel.rim.menu.MenuScreen;

/**
 * Summary input: the back key returns to the menu.
 */
public class SummaryInput extends AComponent implements IInputComponent {

	public SummaryInput(SummaryState state) {
		super(state);
	}

	@Override
	public void updateInput(float delta) {
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Input.Keys.BACK) {
			// Only one transition at a time, so repeated presses do not build more menus.
			final RimGame game = super.actor.screen.game;
			if (game.transitionDestination == null) {
				game.startTransition(new MenuScreen(game));
			}
			return true;
		}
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
