/*
 * Sends the back key on the summary screen to returnToMenu, which starts no second transition
 * while one is pending.
 */
package com.telravel.rim.summary;

import com.badlogic.gdx.Input;
import com.telravel.rim.common.component.AInputComponent;

/**
 * Summary input: the back key returns to the menu.
 */
public class SummaryInput extends AInputComponent {

	public SummaryInput(SummaryState state) {
		super(state);
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Input.Keys.BACK) {
			returnToMenu();
			return true;
		}
		return false;
	}
}
