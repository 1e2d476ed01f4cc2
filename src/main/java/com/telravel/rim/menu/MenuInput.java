package com.telravel.rim.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IInputComponent;

/**
 * Menu input: the back key closes the app.
 */
public class MenuInput extends AComponent implements IInputComponent {

    public MenuInput(MenuState state) {
        super(state);
    }

    @Override
    public void updateInput(float delta) {
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK) {
            Gdx.app.exit();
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
