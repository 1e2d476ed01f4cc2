// Stand-in for a Google Play games leaderboard entry: only the raw score.
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {

    private final long rawScore;

    public LeaderboardScore(long rawScore) {
        this.rawScore = rawScore;
    }

    public long getRawScore() {
        return rawScore;
    }
}
