/*
 * Game HUD actor that owns one sprite component and turns screen transitions, game status changes
 * and score increases into display calls on it.
 */
package com.telravel.rim.game.actor;

import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.game.GameScreen;
import com.telravel.rim.game.GameState;
import com.telravel.rim.game.component.GameUserInterfaceSpriteComponent;

/**
 * Handles the Game UI
 *
 */
public class GameUserInterface extends AActor implements ITransition
{
    // Components definitions
    public final GameUserInterfaceSpriteComponent spriteComponent;

    /**
     * Constructor
     */
    public GameUserInterface(GameScreen screen)
    {
        super(screen);

        // The component is created with this actor and registered in the constructor, so it exists
        // before any event method can forward to it.
        spriteComponent = new GameUserInterfaceSpriteComponent(this);
        addComponent(spriteComponent);
    }

    @Override
    public void onEnterTransition()
    {
        spriteComponent.onEnterTransition();
    }

    @Override
    public void onExitTransition()
    {
        spriteComponent.onExitTransition();
    }

    // Event
    public void onGameStatusChange(GameState.Status status)
    {
        // Only NOT_STARTED and STOPPING change the display; the other statuses leave the current
        // screen as it is.
        switch (status)
        {
        case NOT_STARTED:
            spriteComponent.showGameStart();
            break;

        case STOPPING:
            spriteComponent.showGameOver();
            break;

        default:
            break;
        }
    }

    public void onScoreIncrease()
    {
        // Each increase starts the notification again, one call per score event.
        spriteComponent.startScoreChangeNotification();
    }
}
