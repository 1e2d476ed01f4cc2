/*
 * Plays the toggle sound for the music button. The sound is fetched once from the game's asset
 * manager at construction, so it must already be loaded by then, and onToggle replays it.
 */
package com.telravel.rim.menu.component;

import com.badlogic.gdx.audio.Sound;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IAudioComponent;
import com.telravel.rim.menu.actor.MusicButtonActor;

public class MusicButtonAudioComponent extends AComponent implements IAudioComponent {

    private Sound toggleSound;

    public MusicButtonAudioComponent(MusicButtonActor actor) {
        super(actor);

        toggleSound = actor.screen.game.assets.manager.get("sounds/sound_toggle.mp3", Sound.class);
    }

    public void onToggle() {
        toggleSound.play();
    }
}
