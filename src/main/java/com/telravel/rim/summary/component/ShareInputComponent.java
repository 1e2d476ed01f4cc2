package com.telravel.rim.summary.component;

import com.badlogic.gdx.math.Vector3;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IInputComponent;
import com.telravel.rim.summary.SummaryScreen;
import com.telravel.rim.summary.actor.ShareActor;

/**
 * A tap on the share button shares the summary's score.
 */
public class ShareInputComponent extends AComponent implements IInputComponent {
	/**
	 * Scratch space; the values are valid only within one call.
	 */
	private static final Vector3 TEMP_VEC3 = new Vector3();

	public ShareInputComponent(ShareActor actor) {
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
		final ShareActor shareActor = (ShareActor)super.actor;

		TEMP_VEC3.set(screenX, screenY, 0f);
		shareActor.spriteComponent.getCamera().unproject(TEMP_VEC3);

		if (shareActor.spriteComponent.sprite.getBoundingRectangle().contains(TEMP_VEC3.x, TEMP_VEC3.y)) {
			final SummaryScreen screen = (SummaryScreen)super.actor.screen;
			screen.game.shareService.share(screen.state.score);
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
