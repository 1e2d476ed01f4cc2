// Stand-in for the Google Play games players API: answers with the player the client is connected
// as; no network.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public class Players {

    public Player getCurrentPlayer(GoogleApiClient client) {
        client.checkConnected();
        return new Player(client.getPlayerName());
    }
}
