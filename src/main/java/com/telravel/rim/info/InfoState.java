/*
 * Assembles the info screen's state. It registers an input component and a screen audio component
 * on itself, then creates a background actor, a credits actor and four link button actors. Each
 * actor is created on the screen and started right away, and is kept in a public final field so
 * other info classes can reach it.
 */
package com.telravel.rim.info;

import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.BackgroundActor;
import com.telravel.rim.common.component.ScreenAudioComponent;
import com.telravel.rim.info.actor.CreditsActor;
import com.telravel.rim.info.actor.FacebookButtonActor;
import com.telravel.rim.info.actor.GooglePlusButtonActor;
import com.telravel.rim.info.actor.HomePageButtonActor;
import com.telravel.rim.info.actor.MoreAppsButtonActor;

public class InfoState extends AActor {

    public final InfoInput input;
    public final ScreenAudioComponent audio;
    public final BackgroundActor backgroundActor;
    public final CreditsActor creditsActor;
    public final FacebookButtonActor facebookActor;
    public final GooglePlusButtonActor googleActor;
    public final HomePageButtonActor homeActor;
    public final MoreAppsButtonActor moreAppsActor;

    public InfoState(InfoScreen screen) {
        super(screen);

        input = new InfoInput(this);

        addComponent(input);

        audio = new ScreenAudioComponent(this);
        addComponent(audio);

        // These actors are built with the screen, not this state, and are not added as components
        // here.
        backgroundActor = new BackgroundActor(screen);
        backgroundActor.start();

        creditsActor = new CreditsActor(screen);
        creditsActor.start();

        facebookActor = new FacebookButtonActor(screen);
        facebookActor.start();

        googleActor = new GooglePlusButtonActor(screen);
        googleActor.start();

        homeActor = new HomePageButtonActor(screen);
        homeActor.start();

        moreAppsActor = new MoreAppsButtonActor(screen);
        moreAppsActor.start();
    }
}
