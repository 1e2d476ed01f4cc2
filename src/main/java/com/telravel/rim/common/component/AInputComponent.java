/*
 * Base for the screens' and buttons' input components: every event method returns false, so a
 * subclass overrides only the events it handles and returns true to consume them. Subclasses share
 * isTouched for sprite hit tests and returnToMenu for the back key, which checks the game's
 * pending transition before starting one.
 */
package com.telravel.rim.common.component;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;
import com.telravel.rim.RimGame;
import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.menu.MenuScreen;

/**
 * Input component that leaves every event it does not override to the next component.
 */
public abstract class AInputComponent extends AComponent implements IInputComponent {

	/**
	 * Shared scratch space; the values are valid only within one call.
	 */
	private static final Vector3 TEMP_VEC3 = new Vector3();

	protected AInputComponent(AActor actor) {
		super(actor);
	}

	/**
	 * True if the screen point falls inside the sprite's bounding rectangle, once unprojected
	 * through the camera the sprite is drawn with.
	 */
	protected static boolean isTouched(Sprite sprite, OrthographicCamera camera, int screenX, int screenY) {
		// The screen point goes into one reused vector, which unproject overwrites with world
		// coordinates for the camera the sprite is drawn with; testing with a different camera
		// would compare against the wrong place.
		TEMP_VEC3.set(screenX, screenY, 0f);
		camera.unproject(TEMP_VEC3);
		return sprite.getBoundingRectangle().contains(TEMP_VEC3.x, TEMP_VEC3.y);
	}

	/**
	 * Starts the transition to a new menu, unless a transition is already pending.
	 */
	protected void returnToMenu() {
		RimGame game = actor.screen.game;
		// A non-null destination means a switch is already under way; without this check every
		// back press would build and start another MenuScreen.
		if (game.transitionDestination == null) {
			game.startTransition(new MenuScreen(game));
		}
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
