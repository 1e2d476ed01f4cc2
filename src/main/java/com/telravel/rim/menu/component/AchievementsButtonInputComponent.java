package com.telravel.rim.menu.component;

import com.badlogic.gdx.math.Vector3;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IInputComponent;
import com.telravel.rim.menu.actor.AchievementsButtonActor;

/**
 * A tap on the achievements button shows the achievements view, only while signed in.
 */
public class AchievementsButtonInputComponent extends AComponent implements IInputComponent {

    /**
     * Scratch space; the values are valid only within one call.
     */
    private static final Vector3 TEMP_VEC3 = new Vector3();

    /**
     * Follows the menu's sign-in check through onLoggedChange; false until the first report.
     */
    private boolean isLogged;

    public AchievementsButtonInputComponent(AchievementsButtonActor actor) {
        super(actor);
    }

    public void onLoggedChange(boolean isLogged) {
        this.isLogged = isLogged;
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
        AchievementsButtonActor achievementsButton = (AchievementsButtonActor) actor;

        TEMP_VEC3.set(screenX, screenY, 0f);
        achievementsButton.spriteComponent.getCamera().unproject(TEMP_VEC3);

        if (achievementsButton.spriteComponent.sprite.getBoundingRectangle().contains(TEMP_VEC3.x, TEMP_VEC3.y)) {
            // Without sign-in the dimmed button still takes the tap, but does nothing.
            if (isLogged) {
                actor.screen.game.gameService.showAchievements();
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
