/*
 * Closes the app when the back key is pressed on the splash screen; every other key is left to
 * other components.
 */
package com.telravel.rim.splash;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.telravel.rim.common.component.AInputComponent;

/**
 * Splash screen input: the back key closes the app.
 */
public class SplashInput extends AInputComponent {

	public SplashInput(SplashState state) {
		super(state);
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Input.Keys.BACK) {
			Gdx.app.exit();
			return true;
		}
		return false;
	}
}
