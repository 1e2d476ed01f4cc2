/*
 * Central actor of the summary screen. It keeps the score and average frame rate, owns the input
 * and audio components, and creates the background, score, record, play and share actors. The
 * constructor reports achievement increments and analytics right away. Start then starts the share
 * button and, when signed in, asks for the stored highest score to decide whether to start the
 * record badge, and submits the new score.
 */
package com.telravel.rim.summary;

import com.telravel.rim.IGameServices;
import com.telravel.rim.ILeaderboardsScoreResponse;
import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.BackgroundActor;
import com.telravel.rim.common.actor.PlayButtonActor;
import com.telravel.rim.common.component.ScreenAudioComponent;
import com.telravel.rim.summary.actor.RecordActor;
import com.telravel.rim.summary.actor.ScoreActor;
import com.telravel.rim.summary.actor.ShareActor;

public class SummaryState extends AActor {
	public final long score;
	public final float avgFps;

	public final SummaryInput input;
	public final ScreenAudioComponent audio;

	public final BackgroundActor backgroundActor;
	public final ScoreActor scoreActor;
	public final PlayButtonActor playActor;
	public final RecordActor recordActor;
	public final ShareActor shareActor;

	public SummaryState(SummaryScreen screen, long score, float avgFps) {
		super(screen);

		this.score = score;
		this.avgFps = avgFps;

		this.input = new SummaryInput(this);
		super.addComponent(this.input);

		this.audio = new ScreenAudioComponent(this);
		super.addComponent(this.audio);

		this.backgroundActor = new BackgroundActor(screen);
		this.backgroundActor.start();

		this.scoreActor = new ScoreActor(screen);
		this.scoreActor.start();

		this.recordActor = new RecordActor(screen); // Started once a new leaderboard record is confirmed

		this.playActor = new PlayButtonActor(screen);
		this.playActor.start();

		this.shareActor = new ShareActor(screen);

		// The long score is narrowed to int; the greater-than-zero test keeps zero and negative
		// increments from being sent.
		int increase = (int)score;
		if (increase > 0) {
			screen.game.gameService.incrementAchievement(increase, IGameServices.ACHIEVEMENT_SWEET_DONUT);
			screen.game.gameService.incrementAchievement(increase, IGameServices.ACHIEVEMENT_BROKEN_SHACKLES);
		}

		// The spinned wheel, engagement ring and life circle achievements receive the score divided
		// by 2.5, 5 and 10, truncated. For example, a score of 12 gives 4, 2 and 1.
		increase = (int)(score / 2.5f);
		if (increase > 0)
			screen.game.gameService.incrementAchievement(increase, IGameServices.ACHIEVEMENT_SPINNED_WHEEL);

		increase = (int)(score / 5f);
		if (increase > 0)
			screen.game.gameService.incrementAchievement(increase, IGameServices.ACHIEVEMENT_ENGAGEMENT_RING);

		increase = (int)(score / 10f);
		if (increase > 0)
			screen.game.gameService.incrementAchievement(increase, IGameServices.ACHIEVEMENT_LIFE_CIRCLE);
		
		this.submitAnalytics();
	}

	@Override
	public void start() {
		super.start();
		this.shareActor.start(); // Share button is always available

		// Leaderboard work happens only when signed in. The request and the submit both use
		// the highest score leaderboard.
		if (super.screen.game.gameService.isSignedIn()) {
			super.screen.game.gameService.requestLeaderboardsScore(IGameServices.LEADERBOARD_HIGHEST_SCORE,
				new ILeaderboardsScoreResponse() {
					@Override
					public void onLeaderboardsScoreResponse(long oldScore) {
						// The response may arrive later; the badge starts only for a strict
						// improvement over the stored score with a positive score, so a tie or a
						// zero score shows nothing.
						if (score > oldScore && score > 0)
							recordActor.start();
					}
				});
			// The submit is sent right after the request, not from its callback, so this code does
			// not order the two calls.
			super.screen.game.gameService.submitToLeaderboard(this.score, IGameServices.LEADERBOARD_HIGHEST_SCORE);
		}
	}

	/**
	 * Sends one game-summary event with the score and average frame rate; the constructor calls it
	 * once, before start.
	 */
	private void submitAnalytics() {
		super.screen.game.analyticsService.sendGameSummaryEvent(this.score, this.avgFps);
	}
}
