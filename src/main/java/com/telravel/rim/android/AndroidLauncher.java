/*
 * Android entry activity that builds each platform service, hands them all to RimGame through
 * initialize, and forwards the activity's start, stop and result callbacks to the game services.
 * Only the game services object is kept in a field, because those callbacks need it after onCreate
 * returns.
 */
package com.telravel.rim.android;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.telravel.rim.RimGame;

/**
 * Launcher activity: creates the platform services and starts the game.
 */
public class AndroidLauncher extends AndroidApplication {

    private AndroidGameServices gameServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gameServices = new AndroidGameServices(this);
        AndroidAdService adService = new AndroidAdService(this);
        // The interstitial must exist before the game asks to load it.
        adService.createInterstitial(this);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Every service is given this activity, so opening pages and sharing both start their
        // activities from this launcher.
        initialize(new RimGame(gameServices, new AndroidShareService(this), adService,
                new AndroidAnalyticsService(this), new AndroidUrlService(this)), config);

        // The screens' inputs decide what the back key does.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        gameServices.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        gameServices.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities opened for the game services come back here, and the request code
        // is passed on unchanged so those services can match it.
        gameServices.onActivityResult(requestCode, resultCode, data);
    }
}
