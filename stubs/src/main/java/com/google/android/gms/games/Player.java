// Stand-in for the Google Play games player: only a display name.
package com.google.android.gms.games;

public class Player {

    private final String displayName;

    public Player(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
