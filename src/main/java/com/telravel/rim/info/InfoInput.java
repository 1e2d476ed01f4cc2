/*
 * Sends the back key on the info screen to returnToMenu and leaves every other key unhandled.
 */
package com.telravel.rim.info;

import com.badlogic.gdx.Input;
import com.telravel.rim.common.component.AInputComponent;

/**
 * Info screen input: the back key returns to the menu.
 */
public class InfoInput extends AInputComponent {

    public InfoInput(InfoState state) {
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
