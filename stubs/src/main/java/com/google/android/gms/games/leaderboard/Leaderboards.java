// Stand-in for the Google Play games leaderboards API: keeps the best submitted score of each
// leaderboard in memory for the process (one local player, all time); no network.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {

    /** Action of the intent that opens the view of all leaderboards. */
    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

    public interface LoadPlayerScoreResult {
        /** The player's entry, or null when the player has none. */
        LeaderboardScore getScore();
    }

    private final Map<String, Long> best = new HashMap<>();

    public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
        client.checkConnected();
        return new Intent(ACTION_SHOW_LEADERBOARDS);
    }

    public void submitScore(GoogleApiClient client, String id, long score) {
        client.checkConnected();
        // This always keeps the larger score, whereas a Play Games leaderboard set to
        // smaller-is-better keeps the lower one.
        best.merge(id, score, Math::max);
    }

    /** Answers from the best kept for the leaderboard; span and collection are not told apart. */
    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client,
            String id, int span, int collection) {
        client.checkConnected();
        Long kept = getBestScore(id);
        final LeaderboardScore score = kept == null ? null : new LeaderboardScore(kept);
        return new PendingResult<LoadPlayerScoreResult>(() -> score);
    }

    /** The best score submitted to the leaderboard, or null when none was. */
    public Long getBestScore(String id) {
        return best.get(id);
    }

    /** Forgets every score, as a fresh server would. */
    public void clear() {
        best.clear();
    }
}
