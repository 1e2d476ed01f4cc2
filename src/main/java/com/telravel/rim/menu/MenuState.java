/*
 * Builds and owns every menu element: an input component and an audio component attached to
 * itself, plus nine actors, each created with the screen and started at once. Each update polls
 * the game service's sign-in status. When that status differs from the last value seen, the new
 * status goes to the four actors that depend on sign-in.
 */
package com.telravel.rim.menu;

import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.BackgroundActor;
import com.telravel.rim.common.actor.PlayButtonActor;
import com.telravel.rim.common.actor.RimTitleActor;
import com.telravel.rim.common.component.ScreenAudioComponent;
import com.telravel.rim.menu.actor.AchievementsButtonActor;
import com.telravel.rim.menu.actor.InfoButtonActor;
import com.telravel.rim.menu.actor.LeaderboardsButtonActor;
import com.telravel.rim.menu.actor.MusicButtonActor;
import com.telravel.rim.menu.actor.SignButtonActor;
import com.telravel.rim.menu.actor.UsernameActor;

public class MenuState extends AActor {

    public final MenuInput input;

    public final ScreenAudioComponent audio;

    public final BackgroundActor backgroundActor;
    public final PlayButtonActor playButtonActor;
    public final RimTitleActor rimTitleActor;
    public final MusicButtonActor musicButtonActor;
    public final InfoButtonActor infoButtonActor;
    public final LeaderboardsButtonActor leaderboardsButtonActor;
    public final AchievementsButtonActor achievementsButtonActor;
    public final SignButtonActor signButtonActor;
    public final UsernameActor usernameActor;

    /**
     * Last sign-in status seen by update. It starts false, so a player already signed in triggers
     * onLoggedChange(true) on the first update. A signed-out player triggers no call, and the
     * actors keep their own initial state.
     */
    private boolean loggedLastCheck;

    public MenuState(final MenuScreen screen) {
        super(screen);

        input = new MenuInput(this);
        addComponent(input);

        audio = new ScreenAudioComponent(this);
        addComponent(audio);

        backgroundActor = new BackgroundActor(screen);
        backgroundActor.start();

        playButtonActor = new PlayButtonActor(screen);
        playButtonActor.start();

        rimTitleActor = new RimTitleActor(screen);
        rimTitleActor.start();

        musicButtonActor = new MusicButtonActor(screen);
        musicButtonActor.start();

        infoButtonActor = new InfoButtonActor(screen);
        infoButtonActor.start();

        leaderboardsButtonActor = new LeaderboardsButtonActor(screen);
        leaderboardsButtonActor.start();

        achievementsButtonActor = new AchievementsButtonActor(screen);
        achievementsButtonActor.start();

        signButtonActor = new SignButtonActor(screen);
        signButtonActor.start();

        usernameActor = new UsernameActor(screen);
        usernameActor.start();
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        if (screen.game.gameService.isSignedIn() != loggedLastCheck) {
            // Flipping is enough because the two booleans differ, so the flipped value equals the
            // current sign-in status; e.g. false becomes true when the player signs in.
            loggedLastCheck = !loggedLastCheck;
            onLoggedChange(loggedLastCheck);
        }
    }

    /**
     * The info and music buttons, title, background and play button do not depend on sign-in and
     * are not told.
     */
    public void onLoggedChange(boolean isLogged) {
        leaderboardsButtonActor.onLoggedChange(isLogged);
        achievementsButtonActor.onLoggedChange(isLogged);
        signButtonActor.onLoggedChange(isLogged);
        usernameActor.onLoggedChange(isLogged);
    }
}
