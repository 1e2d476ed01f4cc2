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
    private Activity activity;
    private final int clients;
    private boolean debugLog;
    private int maxAutoSignInAttempts;
    private GameHelperListener listener;

    public GameHelper(Activity activity, int clients) {
        this.activity = activity;
        this.clients = clients;
    }

    public void enableDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    public void setMaxAutoSignInAttempts(int max) {
        maxAutoSignInAttempts = max;
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public void beginUserInitiatedSignIn() {
        if (listener == null) {
            throw new IllegalStateException("GameHelper.setup was not called");
        }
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

    /** Only notes the activity; a signed-in player stays signed in across stop and start. */
    public void onStart(Activity activity) {
        this.activity = activity;
    }

    public void onStop() {
    }

    /** No sign-in screen is ever started, so there is no result to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
