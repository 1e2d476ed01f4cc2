// Stand-in for the Google Play games sign-in helper: a user-started sign-in connects one local
// player at once and tells the listener; no accounts, no network, no automatic sign-in.
package com.telravel.rim.android;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

    /** Display name of the one local player. */
    public static final String LOCAL_PLAYER_NAME = "Player";

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final GoogleApiClient apiClient = new GoogleApiClient();
    private GameHelperListener listener;

    /**
     * The activity and client flags are ignored, whereas the helper this imitates uses them to
     * choose and build its API clients.
     */
    public GameHelper(Activity activity, int clients) {
    }

    public void enableDebugLog(boolean enabled) {
    }

    public void setMaxAutoSignInAttempts(int max) {
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public void beginUserInitiatedSignIn() {
        apiClient.connect(LOCAL_PLAYER_NAME);
        listener.onSignInSucceeded();
    }

    public void signOut() {
        apiClient.disconnect();
    }

    public boolean isSignedIn() {
        return apiClient.isConnected();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    /** A signed-in player stays signed in across stop and start. */
    public void onStart(Activity activity) {
    }

    public void onStop() {
    }

    /** No sign-in screen is ever started, so there is no result to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
