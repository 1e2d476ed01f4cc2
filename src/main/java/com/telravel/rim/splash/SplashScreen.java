/*
 * Splash screen that builds and starts its state when constructed and moves to the menu once the
 * title reports it is in place.
 */
package com.telravel.rim.splash;

import com.telravel.rim.AScreen;
import com.telravel.rim.RimGame;
import com.telravel.rim.menu.MenuScreen;

public class SplashScreen extends AScreen {
	public final SplashState state;

	/**
	 * The state is built and started inside the constructor, so the logo is ready when the screen
	 * enters.
	 */
	public SplashScreen(RimGame game) {
		super(game);

		this.state = new SplashState(this);
		this.state.start();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	/**
	 * Called by the title once it has moved up to its menu position.
	 */
	public void onRimLogoPositioned() {
		// No pending-transition check is made here; each call starts a new MenuScreen transition.
		super.game.startTransition(new MenuScreen(super.game));
	}
}
