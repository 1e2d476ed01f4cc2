/*
 * Closes the app when the back key is pressed on the menu; every other key is left to other
 * components.
 */
package com.telravel.rim.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.telravel.rim.common.component.AInputComponent;

/**
 * Menu input: the back key closes the app.
 */
public class MenuInput extends AInputComponent {

	public MenuInput(MenuState state) {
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
