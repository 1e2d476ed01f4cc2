/*
 * Opens the game's outside web pages in whatever app handles a view intent; each show method names
 * only the string resource that holds its URL.
 */
package com.telravel.rim.android;

import android.content.Intent;
import android.net.Uri;

import com.telravel.rim.IUrlService;

public class AndroidUrlService implements IUrlService {

    private AndroidLauncher launcher;

    public AndroidUrlService(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void showFacebookPage() {
        showPage(R.string.url_facebook);
    }

    @Override
    public void showGooglePlusPage() {
        showPage(R.string.url_google_plus);
    }

    @Override
    public void showHomePage() {
        showPage(R.string.url_home);
    }

    @Override
    public void showPublisherPage() {
        showPage(R.string.url_publisher);
    }

    /**
     * Opens the URL kept in the given string resource.
     */
    private void showPage(int url) {
        // The resource id is resolved to text at call time, so the URL lives only in the
        // resources, and the intent is started from the launcher activity.
        launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(launcher.getString(url))));
    }
}
