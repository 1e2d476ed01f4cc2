package com.telravel.rim;

public interface IAnalyticsService {
    /**
     * Screen name passed to sendScreen for the gameplay screen.
     */
    public static final String SCREEN_GAME = "game";

    /**
     * Sends a view screen event
     *
     * @param p_screen
     */
    public void sendScreen(String p_screen);

    /**
     * Send a game summary event
     *
     * @param p_score
     * @param p_duration
     */
    public void sendGameSummaryEvent(long p_score, float p_duration);
}
