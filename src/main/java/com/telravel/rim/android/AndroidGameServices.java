/*
 * Connects the game to Google Play Games through a GameHelper set up in the constructor, whose
 * listener keeps the shared userName in step with sign-in results. Sign-in, sign-out, the
 * achievement and leaderboard screens, score submission and score lookup all post their work to
 * the launcher's UI thread. Game-side leaderboard and achievement ids are mapped to string
 * resources holding the service ids before each call. The onStart, onStop and onActivityResult
 * methods forward the activity's lifecycle events and results to the helper.
 */
package com.telravel.rim.android;

import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.telravel.rim.IGameServices;
import com.telravel.rim.ILeaderboardsScoreResponse;

public class AndroidGameServices implements IGameServices {

    private static final int REQUEST_ACHIEVEMENTS = 1001;
    private static final int REQUEST_LEADERBOARDS = 1001;

    private AndroidLauncher launcher;
    private GameHelper gameHelper;
    /**
     * Display name of the signed-in player; empty until a sign-in succeeds and set back to empty
     * when one fails.
     */
    private String userName = "";

    public AndroidGameServices(AndroidLauncher launcher) {
        this.launcher = launcher;
        gameHelper = new GameHelper(launcher, 1);
        gameHelper.enableDebugLog(false);
        gameHelper.setMaxAutoSignInAttempts(1);

        // The listener is the only place userName changes.
        GameHelper.GameHelperListener gameHelperListener = new GameHelper.GameHelperListener() {
            @Override
            public void onSignInFailed() { userName = ""; }

            @Override
            public void onSignInSucceeded() {
                // Runs once the helper reports success, so its API client can be used here to read
                // the current player's display name.
                userName = Games.Players.getCurrentPlayer(gameHelper.getApiClient()).getDisplayName();
            }
        };

        // Setup happens in the constructor so the helper is ready before the forwarded onStart and
        // any sign-in call.
        gameHelper.setup(gameHelperListener);
    }

    @Override
    public void signIn() {
        // Only errors raised while posting are logged here; when called from another thread, run
        // executes later on the UI thread and its errors do not reach this catch.
        try {
            launcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gameHelper.beginUserInitiatedSignIn();
                }
            });
        } catch (Exception ex) {
            Gdx.app.log("AndroidGoogleGameServices", "Log in failed: " + ex.getMessage() + ".");
        }
    }

    @Override
    public void signOut() {
        try {
            launcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gameHelper.signOut();
                }
            });
        } catch (Exception ex) {
            Gdx.app.log("AndroidGoogleGameServices", "Log out failed: " + ex.getMessage() + ".");
        }
    }

    @Override
    public boolean isSignedIn() {
        // Answers immediately from the helper rather than posting to the UI thread, unlike the
        // other calls.
        return gameHelper.isSignedIn();
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public void showAchievements() {
        try {
            launcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens the Play Games achievements screen as a sub-activity; its result comes
                    // back through onActivityResult and on to the helper.
                    launcher.startActivityForResult(
                            Games.Achievements.getAchievementsIntent(gameHelper.getApiClient()),
                            REQUEST_ACHIEVEMENTS);
                }
            });
        } catch (Exception ex) {
            Gdx.app.log("AndroidGoogleGameServices", "showAchievements failed: " + ex.getMessage() + ".");
        }
    }

    @Override
    public void showLeaderboards() {
        try {
            launcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows all of the game's leaderboards, not only one; the result returns
                    // through onActivityResult like the achievements screen.
                    launcher.startActivityForResult(
                            Games.Leaderboards.getAllLeaderboardsIntent(gameHelper.getApiClient()),
                            REQUEST_LEADERBOARDS);
                }
            });
        } catch (Exception ex) {
            Gdx.app.log("AndroidGoogleGameServices", "showLeaderboards failed: " + ex.getMessage() + ".");
        }
    }

    /**
     * Maps game-side leaderboard ids to string resources. Only LEADERBOARD_HIGHEST_SCORE is
     * mapped; any other id yields -1.
     */
    private int getLeaderboardResource(int id) {
        int res = -1;

        switch (id) {
            case LEADERBOARD_HIGHEST_SCORE:
                res = R.string.leaderboard_best_scores;
                break;
        }

        return res;
    }

    @Override
    public void submitToLeaderboard(final long score, final int leaderboard) {
        // Skipped when not signed in, as in unlockAchievement: a signed-out client refuses it.
        if (!isSignedIn()) {
            return;
        }
        // The resource id is resolved before posting and captured as final for the task, which
        // turns it into the service's leaderboard id string.
        final int res = getLeaderboardResource(leaderboard);
        try {
            launcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Submits without waiting for a result, so the game is not told whether the
                    // submission went through.
                    Games.Leaderboards.submitScore(gameHelper.getApiClient(),
                            launcher.getResources().getString(res), score);
                }
            });
        } catch (Exception ex) {
            Gdx.app.log("AndroidGoogleGameServices", "submitToLeaderboard failed: " + ex.getMessage() + ".");
        }
    }

    @Override
    public void requestLeaderboardsScore(final int leaderboard, final ILeaderboardsScoreResponse response) {
        // Skipped when not signed in, as in unlockAchievement: a signed-out client refuses it,
        // and there is no score to answer with.
        if (!isSignedIn()) {
            return;
        }
        final int res = getLeaderboardResource(leaderboard);
        try {
            launcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // span 2, collection 1
                    Games.Leaderboards.loadCurrentPlayerLeaderboardScore(gameHelper.getApiClient(),
                            launcher.getResources().getString(res),
                            2,
                            1)
                            .setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
                                                   @Override
                                                   public void onResult(final Leaderboards.LoadPlayerScoreResult scoreResult) {
                                                       // Every result reaches the callback: a loaded score
                                                       // passes its raw value, while a missing result or
                                                       // score is reported as 0, so a player with no entry
                                                       // looks the same as one who scored 0.
                                                       if (scoreResult != null &&
                                                               scoreResult.getScore() != null) {
                                                           response.onLeaderboardsScoreResponse(scoreResult.getScore().getRawScore());
                                                       } else {
                                                           response.onLeaderboardsScoreResponse(0L);
                                                       }
                                                   }
                                               }
                            );
                }
            });
        } catch (Exception e) {
            Gdx.app.log("AndroidGoogleGameServices", "getLeaderboardScore failed: " + e.getMessage() + ".");
        }
    }

    /**
     * Maps each of the ten achievement ids to its string resource; an id outside the switch leaves
     * -1.
     */
    private int getAchievementResource(int id) {
        int res = -1;

        switch (id) {
            case ACHIEVEMENT_FRISBEE_CATCHER:
                res = R.string.achievement_frisbee_catcher;
                break;
            case ACHIEVEMENT_HULA_HOOP_DANCER:
                res = R.string.achievement_hula_hoop_dancer;
                break;
            case ACHIEVEMENT_CYCLONE_TAMER:
                res = R.string.achievement_cyclone_tamer;
                break;
            case ACHIEVEMENT_HALO_MAKER:
                res = R.string.achievement_halo_maker;
                break;
            case ACHIEVEMENT_AURORA_WIELDER:
                res = R.string.achievement_aurora_wielder;
                break;
            case ACHIEVEMENT_SWEET_DONUT:
                res = R.string.achievement_sweet_donut;
                break;
            case ACHIEVEMENT_BROKEN_SHACKLES:
                res = R.string.achievement_broken_shackles;
                break;
            case ACHIEVEMENT_SPINNED_WHEEL:
                res = R.string.achievement_spinned_wheel;
                break;
            case ACHIEVEMENT_ENGAGEMENT_RING:
                res = R.string.achievement_engagement_ring;
                break;
            case ACHIEVEMENT_LIFE_CIRCLE:
                res = R.string.achievement_life_circle;
                break;
        }

        return res;
    }

    @Override
    public void unlockAchievement(int id) {
        // Skipped when signed out; the id is mapped before posting so the task only has to read
        // the resource string.
        if (isSignedIn()) {
            final int res = getAchievementResource(id);
            try {
                launcher.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Games.Achievements
                                .unlock(gameHelper.getApiClient(), launcher.getResources().getString(res));
                    }
                });
            } catch (Exception e) {
                Gdx.app.log("AndroidGoogleGameServices", "unlockAchievement failed: " + e.getMessage() + ".");
            }
        }
    }

    /**
     * Adds steps to an incremental achievement, so an increment of 3 on one at 5 steps moves it to
     * 8; like unlockAchievement it does nothing while signed out.
     */
    @Override
    public void incrementAchievement(final int increment, int id) {
        if (isSignedIn()) {
            final int res = getAchievementResource(id);
            try {
                launcher.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Games.Achievements
                                .increment(gameHelper.getApiClient(), launcher.getResources().getString(res), increment);
                    }
                });
            } catch (Exception e) {
                Gdx.app.log("AndroidGoogleGameServices", "incrementAchievement failed: " + e.getMessage() + ".");
            }
        }
    }

    /**
     * Forwards the activity's start to the helper along with the launcher given to the
     * constructor.
     */
    public void onStart() {
        gameHelper.onStart(launcher);
    }

    public void onStop() {
        gameHelper.onStop();
    }

    /**
     * Passes each activity result to the helper, including those from the achievements and
     * leaderboards screens started here.
     */
    public void onActivityResult(int request, int response, Intent data) {
        gameHelper.onActivityResult(request, response, data);
    }
}
