/*
 * Wraps an AdMob interstitial for the game side through IAdServices: createInterstitial builds the
 * ad and stores it in the shared field, then loadInterstitialAd requests content and
 * showInterstitialAd displays it once it has loaded. Both calls post to the activity's UI thread
 * and do nothing while the ad has not been created, so createInterstitial has to run first.
 */
package com.telravel.rim.android;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telravel.rim.IAdServices;

public class AndroidAdService implements IAdServices {

    private AndroidLauncher launcher;
    private InterstitialAd interstitialAd;

    public AndroidAdService(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    /**
     * Replaces any earlier interstitial in the field with a new one bound to the given activity
     * and its configured ad unit id, and returns that same object.
     */
    public InterstitialAd createInterstitial(AndroidLauncher activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.ad_interstitial));

        interstitialAd.setAdListener(new AdListener() {});

        return interstitialAd;
    }

    @Override
    public void loadInterstitialAd() {
        // The catch only covers posting the task; when called off the UI thread, anything thrown
        // inside run happens later on that thread and is not logged here.
        try {
            launcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Loading is skipped while an ad is already loaded, so repeated calls before a
                    // show do not send another request.
                    if (interstitialAd != null && !interstitialAd.isLoaded()) {
                        AdRequest interstitialRequest = new AdRequest.Builder()
                                .addTestDevice(launcher.getString(R.string.test_device_sgs4))
                                .addTestDevice(launcher.getString(R.string.test_device_sgs2))
                                .addTestDevice(launcher.getString(R.string.test_device_n7))
                                .addTestDevice(launcher.getString(R.string.test_device_sgsy))
                                .addTestDevice(launcher.getString(R.string.test_device_konrad))
                                .addTestDevice(launcher.getString(R.string.test_device_sam))
                                .build();
                        interstitialAd.loadAd(interstitialRequest);
                    }
                }
            });
        } catch (Exception e) {
            Gdx.app.log("AndroidActivityRequestHandler", "loadInterstitialAd failed: " + e.getMessage() + ".");
        }
    }

    @Override
    public void showInterstitialAd() {
        try {
            launcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Gdx.app.log("interstitial", "run: " + (interstitialAd != null && interstitialAd.isLoaded()));
                    // A show request made before loading finishes is dropped rather than queued,
                    // so the game has to call again later.
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            });
        } catch (Exception e) {
            Gdx.app.log("AndroidActivityRequestHandler", "showInterstitialAd failed: " + e.getMessage() + ".");
        }
    }
}
