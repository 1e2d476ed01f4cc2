/*
 * Shares the player's score as plain text through the system chooser, with the app name as title
 * and subject and the score formatted into the share_message resource.
 */
package com.telravel.rim.android;

import android.content.Intent;

import com.telravel.rim.IShareService;

public class AndroidShareService implements IShareService {

    private AndroidLauncher launcher;

    public AndroidShareService(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void share(long score) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TITLE, launcher.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, launcher.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, launcher.getString(R.string.share_message, score));

        // Wrapping the intent in a chooser makes the system list the target apps under its own
        // title on every share.
        launcher.startActivity(Intent.createChooser(sendIntent, launcher.getString(R.string.share_chooser_title)));
    }
}
