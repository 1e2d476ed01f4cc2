package com.telravel.rim.menu.component;

import com.badlogic.gdx.math.Vector3;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IInputComponent;
import com.telravel.rim.info.InfoScreen;
import com.telravel.rim.menu.actor.InfoButtonActor;

/**
 * A tap on the info button opens the info screen, unless a transition is already pending.
 */
public class InfoButtonInputComponent extends AComponent implements IInputComponent {

    /**
     * Scratch space; the values are valid only within one call.
     */
    private static final Vector3 TEMP_VEC3 = new Vector3();

    public InfoButtonInputComponent(InfoButtonActor actor) {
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
        InfoButtonActor infoButton = (InfoButtonActor) actor;

        TEMP_VEC3.set(screenX, screenY, 0f);
        infoButton.spriteComponent.getCamera().unproject(TEMP_VEC3);

        if (infoButton.spriteComponent.sprite.getBoundingRectangle().contains(TEMP_VEC3.x, TEMP_VEC3.y)) {
            if (actor.screen.game.transitionDestination == null) {
                actor.screen.game.startTransition(new InfoScreen(actor.screen.game));
            }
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
