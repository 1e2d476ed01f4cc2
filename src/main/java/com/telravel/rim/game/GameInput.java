package com.telravel.rim.game;

import com.badlogic.gdx.Input;
import com.telravel.rim.RimGame;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IInputComponent;
import com.telravel.rim.menu.MenuScreen;

/**
 * Game input: while the pawn lives, the back key returns to the menu. Once the pawn is destroyed
 * the run ends through the summary instead.
 */
public class GameInput extends AComponent implements IInputComponent {

    private boolean pawnAlive = true;

    public GameInput(GameState state) {
        super(state);
    }

    /**
     * Called by GameState when the pawn is destroyed; the back key is ignored from then on.
     */
    public void onPawnDestroyed() {
        pawnAlive = false;
    }

    @Override
    public void updateInput(float delta) {
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK && pawnAlive) {
            // The switch waits for GameScreen.canPerformTransition(): the pawn's light dims on the
            // exit transition and then calls onLightDimmed().
            RimGame game = actor.screen.game;
            if (game.transitionDestination == null) {
                game.startTransition(new MenuScreen(game));
            }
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
