/*
 * Sets up the main menu by building a MenuState and starting it. When leaving the menu it alerts
 * the state's audio, and when heading to a GameScreen it also shows an interstitial ad.
 */
package com.telravel.rim.menu;

import com.telravel.rim.AScreen;
import com.telravel.rim.RimGame;
import com.telravel.rim.game.GameScreen;

public class MenuScreen extends AScreen {

    public final MenuState state = new MenuState(this);

    /**
     * Starts false and only onPlayButtonDisappeared sets it, so canPerformTransition returns false
     * until that call.
     */
    private boolean elementsDisappeared;

    public MenuScreen(RimGame game) {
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
        state.audio.onLeaving();

        if (game.transitionDestination instanceof GameScreen)
            game.adsService.showInterstitialAd();
    }

    @Override
    public void hide() {

    }

    @Override
    public boolean canPerformTransition() {
        return elementsDisappeared;
    }

    public void onPlayButtonDisappeared() {
        elementsDisappeared = true;
    }
}
