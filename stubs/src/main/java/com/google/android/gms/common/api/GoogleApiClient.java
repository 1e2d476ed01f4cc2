// Stand-in for the Google Play services API client: holds only whether a local player is connected
// and that player's name; no network.
package com.google.android.gms.common.api;

public class GoogleApiClient {

    private String playerName;

    /** Connects the given local player. */
    public void connect(String playerName) {
        // The library's connect takes no name and completes later through callbacks; this one
        // connects at once.
        this.playerName = playerName;
    }

    public void disconnect() {
        playerName = null;
    }

    public boolean isConnected() {
        return playerName != null;
    }

    /** Refuses a call made while no player is connected. */
    public void checkConnected() {
        if (!isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected");
        }
    }

    /** The connected player's name, or null when not connected. */
    public String getPlayerName() {
        return playerName;
    }
}
