/*
 * Info screen that builds and starts its state as it is created and holds any exit transition
 * until the credits report they have gone; leaving also tells the state's audio.
 */
package com.telravel.rim.info;

import com.telravel.rim.AScreen;
import com.telravel.rim.RimGame;

public class InfoScreen extends AScreen {

    /**
     * Field initializer, so this runs after AScreen's constructor and before the start() call
     * below.
     */
    public final InfoState state = new InfoState(this);

    /**
     * Set only by onCreditsDisappeared and read by canPerformTransition.
     */
    private boolean creditsDisappeared;

    public InfoScreen(RimGame game) {
        super(game);

        state.start();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void onExitTransitionStarted() {
        super.onExitTransitionStarted();
        // Runs after the base class's exit handling, so the audio reacts once the transition has
        // begun.
        state.audio.onLeaving();
    }

    @Override
    public void hide() {

    }

    /**
     * Stays false until the credits report they have gone, and is never reset.
     */
    @Override
    public boolean canPerformTransition() {
        return creditsDisappeared;
    }

    public void onCreditsDisappeared() {
        creditsDisappeared = true;
    }
}
