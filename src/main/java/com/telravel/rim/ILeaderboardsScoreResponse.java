package com.telravel.rim;

/**
 * Callback for requestLeaderboardsScore. Which thread calls it is up to the implementation.
 */
public interface ILeaderboardsScoreResponse {

	/**
	 * Called when a leaderboard score has been loaded.
	 * @param score
	 */
	public void onLeaderboardsScoreResponse(long score);
	
}
