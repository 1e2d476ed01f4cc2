/*
 * Loads three screen-transition sounds from the asset manager and plays one of them at random each
 * time onLeaving is called.
 */
package com.telravel.rim.common.component;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.telravel.rim.common.actor.AActor;

public class ScreenAudioComponent extends AComponent implements
        IAudioComponent {

    private Sound[] transitinSound = new Sound[3];

    public ScreenAudioComponent(AActor actor) {
        super(actor);
        transitinSound[0] = actor.screen.game.assets.manager.get("sounds/screen_transition.mp3", Sound.class);
        transitinSound[1] = actor.screen.game.assets.manager.get("sounds/screen_transition_2.mp3", Sound.class);
        transitinSound[2] = actor.screen.game.assets.manager.get("sounds/screen_transition_3.mp3", Sound.class);
    }


    public void onLeaving() {
        // MathUtils.random(2) is inclusive, giving 0, 1 or 2, so any of the three sounds can play.
        transitinSound[MathUtils.random(2)].play();
    }
}
