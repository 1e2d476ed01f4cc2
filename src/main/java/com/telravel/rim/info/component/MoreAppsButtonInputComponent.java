package com.telravel.rim.info.component;

import com.badlogic.gdx.math.Vector3;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IInputComponent;
import com.telravel.rim.info.actor.MoreAppsButtonActor;

/**
 * A tap on the button opens its page through the URL service.
 */
public class MoreAppsButtonInputComponent extends AComponent
implements IInputComponent {

	////
	//// OPERATORS
	////

	public MoreAppsButtonInputComponent(final MoreAppsButtonActor iActor) {
		super(iActor);
	}

	////
	//// IInputComponent
	////

	@Override
	public void updateInput(final float iDelta) {
	}

	@Override
	public boolean keyDown(final int iKeycode) {
		return false;
	}

	@Override
	public boolean keyUp(final int iKeycode) {
		return false;
	}

	@Override
	public boolean keyTyped(final char iCharacter) {
		return false;
	}

	@Override
	public boolean touchDown(final int iScreenX, final int iScreenY, final int iPointer, final int iButton) {
		final MoreAppsButtonActor button = (MoreAppsButtonActor)actor;
		TEMP_VEC3.set(iScreenX, iScreenY, 0f);
		button.spriteComponent.getCamera().unproject(TEMP_VEC3);
		if (button.spriteComponent.sprite.getBoundingRectangle().contains(TEMP_VEC3.x, TEMP_VEC3.y)) {
			actor.screen.game.urlService.showPublisherPage();
			return true;
		}
		return false;
	}

	@Override
	public boolean touchUp(final int iScreenX, final int iScreenY, final int iPointer, final int iButton) {
		return false;
	}

	@Override
	public boolean touchDragged(final int iScreenX, final int iScreenY, final int iPointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(final int iScreenX, final int iScreenY) {
		return false;
	}

	@Override
	public boolean scrolled(final float iAmountX, final float iAmountY) {
		return false;
	}

	////
	//// CONSTANTS
	////

	/**
	 * Scratch space; the values are valid only within one call.
	 */
	private static final Vector3 TEMP_VEC3 = new Vector3();
}
