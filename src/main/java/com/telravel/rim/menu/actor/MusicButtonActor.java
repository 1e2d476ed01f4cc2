/*
 * Music toggle button actor combining sprite, input and audio components. Transitions animate only
 * the sprite, and toggleMusic is where the music preference is changed.
 */
package com.telravel.rim.menu.actor;

import com.telravel.rim.PreferencesService;
import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.menu.MenuScreen;
import com.telravel.rim.menu.component.MusicButtonAudioComponent;
import com.telravel.rim.menu.component.MusicButtonInputComponent;
import com.telravel.rim.menu.component.MusicButtonSpriteComponent;

public class MusicButtonActor extends AActor implements ITransition {

    public final MusicButtonSpriteComponent spriteComponent;
    public final MusicButtonInputComponent inputComponent;
    public final MusicButtonAudioComponent audioComponent;

    public MusicButtonActor(MenuScreen screen) {
        super(screen);

        spriteComponent = new MusicButtonSpriteComponent(this);
        addComponent(spriteComponent);

        inputComponent = new MusicButtonInputComponent(this);
        addComponent(inputComponent);

        audioComponent = new MusicButtonAudioComponent(this);
        addComponent(audioComponent);
    }

    @Override
    public void onEnterTransition() {
        spriteComponent.onEnterTransition();
    }

    @Override
    public void onExitTransition() {
        spriteComponent.onExitTransition();
    }

    /**
     * Plays the toggle sound, then writes the inverse of the current static music flag to the
     * preference service. The sprite is notified last, after the preference write, so any refresh
     * it does follows the stored change.
     */
    public void toggleMusic() {
        audioComponent.onToggle();

        screen.game.preferenceService.setMusic(!PreferencesService.musicOn);

        spriteComponent.onMusicChanged();
    }
}
