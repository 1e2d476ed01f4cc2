package com.telravel.rim.game.actor;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.IPhysicActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.game.GameScreen;
import com.telravel.rim.game.GameState;
import com.telravel.rim.game.component.CheckpointPhysicComponent;
import com.telravel.rim.game.component.PawnAudioComponent;
import com.telravel.rim.game.component.PawnInputComponent;
import com.telravel.rim.game.component.PawnLightsComponent;
import com.telravel.rim.game.component.PawnPhysicComponent;
import com.telravel.rim.game.component.PawnSpriteComponent;

/**
 * Represents the player's pawn
 *
 */
public class PawnActor extends AActor implements IPhysicActor, ITransition
{
    //Constants
    public static final float RADIUS = 0.1f;

    // Components
    public final PawnPhysicComponent physicComponent;
    public final PawnSpriteComponent spriteComponent;
    public final PawnInputComponent inputComponent;
    public final PawnLightsComponent lightsComponent;
    public final PawnAudioComponent audioComponent;

    /**
     * Constructor
     */
    public PawnActor(GameScreen screen)
    {
        super(screen);

        // Init the physic component
        physicComponent = new PawnPhysicComponent(this);
        addComponent(physicComponent);

        // Init the sprite component
        spriteComponent = new PawnSpriteComponent(this);
        addComponent(spriteComponent);

        // Init the input component
        inputComponent = new PawnInputComponent(this);
        addComponent(inputComponent);

        // Init the lights component
        lightsComponent = new PawnLightsComponent(this);
        addComponent(lightsComponent);

        // Init the audio component
        audioComponent = new PawnAudioComponent(this);
        addComponent(audioComponent);
    }

    @Override
    public void onBeginContact(Contact contact, IPhysicActor otherActor, int selfBody, int otherBody)
    {
        // The index is the checkpoint's own body number, because CheckpointActor swaps the indices
        // before forwarding. Touching a neon ends the run, and the rim is handled in onPreSolve
        // instead.
        if ( otherActor instanceof CheckpointActor )
        {
            switch (otherBody)
            {
            case CheckpointPhysicComponent.BODY_NEON:
                destroy();
                break;

            default:
                break;
            }
        }
    }

    @Override
    public void onPreSolve(Contact contact, Manifold oldManifold, IPhysicActor otherActor, int selfBody, int otherBody)
    {
        if ( otherActor instanceof CheckpointActor )
        {
            if ( otherBody == CheckpointPhysicComponent.BODY_RIM )
            {
                // Box2D re-enables contacts every step, so this has to be done in pre-solve on
                // each step. That lets the pawn pass through the rim with no collision response.
                contact.setEnabled(false);
                // Called on every overlapping step, but pass() only takes effect the first time.
                ((CheckpointActor)otherActor).pass();
            }
        }
    }

    /*
     * Events
     */

    @Override
    public void onEnterTransition()
    {
        spriteComponent.onEnterTransition();
        lightsComponent.onEnterTransition();
    }

    @Override
    public void onExitTransition()
    {
        spriteComponent.onExitTransition();
        lightsComponent.onExitTransition();
    }

    /**
     * Guards destroy() so that several neon contacts, even in the same step, notify the
     * components and the game state only once.
     */
    private boolean destroyed;
    /**
     * Destroy the pawn
     */
    public void destroy()
    {
        if ( !destroyed )
        {
            destroyed = true;
            physicComponent.onDestroyed();
            spriteComponent.onDestroyed();
            audioComponent.onDestroyed();
            ((GameScreen)screen).state.onPawnDestroyed();
        }
    }

    /**
     * Touch the pawn
     */
    public void onTouched()
    {
        audioComponent.onTouch();
    }

    /**
     * Game status changed
     * @param status
     */
    public void onGameStatusChange(GameState.Status status)
    {
        // The outline shows only before the game starts. Other statuses leave it as it is.
        switch (status)
        {
        case NOT_STARTED:
            spriteComponent.startOutline();
            break;

        case STARTING:
            spriteComponent.stopOutline();
            break;

        default:
            break;
        }
    }

    public void onLightDimmed()
    {
        ((GameScreen)screen).onLightDimmed();
    }
}
