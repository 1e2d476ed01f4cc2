package com.telravel.rim;

/**
 * Platform-specific implementation injected through RimGame. Scores are long, as in the
 * leaderboards.
 */
public interface IShareService {

	/**
	 * Shares the game score.
	 * 
	 * @param score
	 */
	public void share(long score);

}
