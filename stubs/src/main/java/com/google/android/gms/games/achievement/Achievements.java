// Stand-in for the Google Play games achievements API: keeps unlocked ids and incremented steps in
// memory for the process; no network.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Achievements {

    /** Action of the intent that opens the achievements view. */
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    private final Set<String> unlocked = new HashSet<>();
    private final Map<String, Integer> steps = new HashMap<>();

    public Intent getAchievementsIntent(GoogleApiClient client) {
        client.checkConnected();
        return new Intent(ACTION_SHOW_ACHIEVEMENTS);
    }

    public void unlock(GoogleApiClient client, String id) {
        client.checkConnected();
        unlocked.add(id);
    }

    public void increment(GoogleApiClient client, String id, int numSteps) {
        client.checkConnected();
        // Steps add up with no total, so an incremental achievement here never unlocks itself, as
        // it does in the library on reaching its step count.
        steps.merge(id, numSteps, Integer::sum);
    }

    public boolean isUnlocked(String id) {
        return unlocked.contains(id);
    }

    /** Steps added so far to the achievement, 0 when none. */
    public int getSteps(String id) {
        return steps.getOrDefault(id, 0);
    }

    /** Forgets every unlock and step, as a fresh server would. */
    public void clear() {
        unlocked.clear();
        steps.clear();
    }
}
