/*
 * Maps the back key to returnToMenu during play and ignores it once GameState reports that the
 * pawn has been destroyed.
 */
package com.telravel.rim.game;

import com.badlogic.gdx.Input;
import com.telravel.rim.common.component.AInputComponent;

/**
 * Game input: while the pawn lives, the back key returns to the menu. Once the pawn is destroyed
 * the run ends through the summary instead.
 */
public class GameInput extends AInputComponent {

    /**
     * Starts true and only ever turns false, through onPawnDestroyed.
     */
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
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK && pawnAlive) {
            // The switch waits for GameScreen.canPerformTransition(): the pawn's light dims on the
            // exit transition and then calls onLightDimmed().
            returnToMenu();
            return true;
        }
        // After the pawn's end the back key is left unhandled, so it falls through to any later
        // component.
        return false;
    }
}
