/*
 * Routes each libGDX input event to the registered input components in array order, stopping at
 * the first component whose handler returns true and giving that result back to libGDX. The
 * per-frame update works differently: it calls updateInput on every component with no early stop,
 * so each component gets its frame update whether or not it handled an event.
 */
package com.telravel.rim.systems;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.Array;
import com.telravel.rim.AScreen;
import com.telravel.rim.common.component.IInputComponent;

public class InputSystem extends ASystem implements InputProcessor {

    /**
     * Array order is priority: an earlier component can consume an event so that later ones never
     * see it.
     */
    public final Array<IInputComponent> inputComponents = new Array<IInputComponent>();

    public InputSystem(AScreen screen) {
        super(screen);
    }

    @Override
    public void update(float delta) {
        for (final IInputComponent component : inputComponents) {
            component.updateInput(delta);
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        for (final IInputComponent component : inputComponents) {
            // A true result ends the loop here; with components [A, B] where A returns true, B is
            // never called.
            if(component.keyDown(keycode))
                return true;
        }
        // False when the array is empty or no component handled the key, which tells libGDX the
        // event was not handled.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        for (final IInputComponent component : inputComponents) {
            if(component.keyUp(keycode))
                return true;
        }
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        for (final IInputComponent component : inputComponents) {
            if(component.keyTyped(character))
                return true;
        }
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (final IInputComponent component : inputComponents) {
            // Same first-true rule as the key events; pointer identifies the finger or mouse
            // pointer and button the mouse button.
            if(component.touchDown(screenX, screenY, pointer, button))
                return true;
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (final IInputComponent component : inputComponents) {
            if(component.touchUp(screenX, screenY, pointer, button))
                return true;
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (final IInputComponent component : inputComponents) {
            if(component.touchDragged(screenX, screenY, pointer))
                return true;
        }
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        for (final IInputComponent component : inputComponents) {
            if(component.mouseMoved(screenX, screenY))
                return true;
        }
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        for (final IInputComponent component : inputComponents) {
            if(component.scrolled(amountX, amountY))
                return true;
        }
        return false;
    }
}
