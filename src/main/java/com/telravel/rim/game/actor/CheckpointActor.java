/*
 * A pooled checkpoint that the pawn must fly through. Instances come from POOL, and set() gives
 * each one a distance and a random lateral position before it configures and registers its sprite,
 * physics and audio components. Physics contacts it receives are forwarded to a PawnActor with the
 * body indices swapped, so the pawn's handlers always see the checkpoint's body as otherBody.
 * pass() marks the checkpoint once and notifies the sprite, the audio and the game state. When the
 * actor stops, it goes back to POOL, and reset() clears its fields for reuse.
 */
package com.telravel.rim.game.actor;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.IPhysicActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.game.GameScreen;
import com.telravel.rim.game.component.CheckpointAudioComponent;
import com.telravel.rim.game.component.CheckpointPhysicComponent;
import com.telravel.rim.game.component.CheckpointSpriteComponent;

/**
 * Actor that represents a checkpoint in game
 *
 */
public class CheckpointActor extends AActor implements IPhysicActor, ITransition
{
    // Constants
    private static final float   MIN_POS_PERC_MARGIN = 0.3f;
    /**
     * With a private constructor, this shared pool is how instances are obtained from outside the
     * class.
     */
    public  static final Pool<CheckpointActor> POOL  = Pools.get(CheckpointActor.class);

    // Components
    public final CheckpointSpriteComponent  spriteComponent;
    public final CheckpointPhysicComponent  physicComponent;
    public final CheckpointAudioComponent   audioComponent;

    // Parameters
    private float   distance;
    private float   position;
    private boolean passed;

    /**
     * Constructor
     */
    private CheckpointActor()
    {
        // Components are created once per pooled instance and reused across every set()/reset()
        // cycle.
        spriteComponent = new CheckpointSpriteComponent();
        physicComponent = new CheckpointPhysicComponent();
        audioComponent  = new CheckpointAudioComponent();
    }

    /**
     * Set everything and run the actor
     * @param screen
     * @param distance
     */
    public void set(GameScreen screen, float distance)
    {
        // Distance and position are stored before the components are set, so they are already in
        // place when each set(this) runs.
        super.set(screen);
        this.distance = distance;
        setRandomPosition();

        // Init the sprite component
        spriteComponent.set(this);
        addComponent(spriteComponent);

        // Init the physic component
        physicComponent.set(this);
        addComponent(physicComponent);

        // Init the audio component
        audioComponent.set(this);
        addComponent(audioComponent);
    }

    @Override
    public void onBeginContact(Contact contact, IPhysicActor otherActor, int selfBody, int otherBody)
    {
        // Contacts with anything other than the pawn are ignored; the swapped index order makes
        // the pawn's selfBody its own body.
        if ( otherActor instanceof PawnActor )
                ((PawnActor)otherActor).onBeginContact(contact, this, otherBody, selfBody);
    }

    @Override
    public void onPreSolve(Contact contact, Manifold oldManifold, IPhysicActor otherActor, int selfBody, int otherBody)
    {
        if ( otherActor instanceof PawnActor )
            ((PawnActor)otherActor).onPreSolve(contact, oldManifold, this, otherBody, selfBody);
    }

    @Override
    protected void onStopped()
    {
        // Returning the instance to POOL after the base stop logic makes it available for a later
        // set().
        super.onStopped();
        // Free to the pool once stopped
        POOL.free(this);
    }

    @Override
    public void reset()
    {
        // Clearing passed is what lets a reused checkpoint be passed and scored again.
        passed      = false;
        distance    = 0;
        position    = 0;

        spriteComponent.reset();
        physicComponent.reset();
        super.reset();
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

    /**
     * Pass the checkpoint
     */
    public void pass()
    {
        // The pawn calls pass() from pre-solve on every step it overlaps the rim, so this guard
        // limits the notifications to one per checkpoint.
        if (!passed)
        {
            passed = true;
            spriteComponent.onRimPassed();
            audioComponent.onRimPassed();
            ((GameScreen)screen).state.onRimPassed();
        }
    }


    /*
     * Getter / Setter
     */

    public boolean isPassed()
    {
        return passed;
    }

    public float getDistance()
    {
        return distance;
    }

    public float getPosition()
    {
        return position;
    }

    /**
     * Set a random position
     */
    private void setRandomPosition()
    {
        // Uniform lateral offset in [-0.7, 0.7], chosen once per set().
        position = MathUtils.random(-0.7f, 0.7f);
    }
}
