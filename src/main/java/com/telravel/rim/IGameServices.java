package com.telravel.rim;

/**
 * Platform-specific implementation injected through RimGame. Ids are plain ints handed to the
 * implementation unchanged.
 */
public interface IGameServices {
	//leaderboards
	public final static int LEADERBOARD_HIGHEST_SCORE = 0;
	
	//achievements
	public final static int ACHIEVEMENT_FRISBEE_CATCHER = 0;
	public final static int ACHIEVEMENT_HULA_HOOP_DANCER = 1;
	public final static int ACHIEVEMENT_CYCLONE_TAMER = 2;
	public final static int ACHIEVEMENT_HALO_MAKER = 3;
	public final static int ACHIEVEMENT_AURORA_WIELDER = 4;
	public final static int ACHIEVEMENT_SWEET_DONUT = 5;
	public final static int ACHIEVEMENT_BROKEN_SHACKLES = 6;
	public final static int ACHIEVEMENT_SPINNED_WHEEL = 7;
	public final static int ACHIEVEMENT_ENGAGEMENT_RING = 8;
	public final static int ACHIEVEMENT_LIFE_CIRCLE = 9;
	
	/**
	 * Tries to authenticate the player (if not already authenticated) with the
	 * service provider.
	 */
	public void signIn();

	/**
	 * Logs player out.
	 */
	public void signOut();

	/**
	 * Unlocks an achievement.
	 * 
	 * @param achievementId
	 *            Id of the achievement.
	 */
	public void unlockAchievement(int achievementId);

	/**
	 * Increments an incremental achievement.
	 * 
	 * @param steps
	 *            Number of steps to increment.
	 * @param achievementId
	 *            Id of the achievement.
	 */
	public void incrementAchievement(int steps, int achievementId);

	/**
	 * Shows achievements view.
	 */
	public void showAchievements();

	/**
	 * Submits score to a leaderboard.
	 * 
	 * @param score
	 *            Score.
	 * @param leaderboardId
	 *            Leaderboard.
	 */
	public void submitToLeaderboard(long score, int leaderboardId);

	/**
	 * Shows leaderboards view.
	 */
	public void showLeaderboards();

	/**
	 * Returns true if signed in.
	 * 
	 * @return True if signed in.
	 */
	public boolean isSignedIn();

	/**
	 * Returns user name.
	 * 
	 * @return User name.
	 */
	public String getUserName();

	/**
	 * Loads a score from leaderboard.
	 * 
	 * @param leaderBoardId
	 *            Leaderboard to load score from.
	 * @param responseListener
	 *            Score listener.
	 */
	public void requestLeaderboardsScore(int leaderBoardId,
			ILeaderboardsScoreResponse responseListener);
}
