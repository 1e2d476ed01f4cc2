/*
 * Screen shown after a game with the final score and average frame rate; a SummaryState built here
 * owns its actors. On leaving, it notifies the audio and shows an interstitial ad only when
 * heading back to GameScreen.
 */
package com.telravel.rim.summary;

import com.telravel.rim.AScreen;
import com.telravel.rim.RimGame;
import com.telravel.rim.game.GameScreen;

public class SummaryScreen extends AScreen {
	/**
	 * Stays false until the play button reports it has faded, so canPerformTransition holds the
	 * screen in place until then.
	 */
	private boolean elementsDisappeared;

	public final SummaryState state;

	public SummaryScreen(RimGame game, long score, float avgFps) {
		super(game);

		this.state = new SummaryState(this, score, avgFps);
		this.state.start();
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
	public void hide() {
	}

	@Override
	public void onExitTransitionStarted() {
		super.onExitTransitionStarted();
		this.state.audio.onLeaving();

		// Show interstitial only when leaving to the game again
		if (super.game.transitionDestination instanceof GameScreen)
			super.game.adsService.showInterstitialAd();
	}

	@Override
	public boolean canPerformTransition() {
		return this.elementsDisappeared;
	}

	public void onPlayButtonDisappeared() {
		this.elementsDisappeared = true;
	}
}
