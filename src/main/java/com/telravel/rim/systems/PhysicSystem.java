/*
 * Owns a Box2D world and advances it once per frame: registered physic components update first,
 * then the world steps in slices of at most TIME_STEP seconds. The system is also the world's
 * contact listener, so during those steps Box2D calls beginContact and preSolve, which hand each
 * contact to the actor stored as body user data.
 */
package com.telravel.rim.systems;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.telravel.rim.AScreen;
import com.telravel.rim.common.actor.IPhysicActor;
import com.telravel.rim.common.component.IPhysicComponent;

/**
 * Updates all game physic elements.
 */
public class PhysicSystem extends ASystem implements ContactListener {

    /**
     * Pulls downward at 9.81 world units per second squared on y.
     */
    private static final Vector2 GRAVITY = new Vector2(0, -9.81f);

    /**
     * Solver iterations per step; more iterations give stiffer contacts at a higher cost per step.
     */
    private static final int VELOCITY_ITERATIONS = 6;
    private static final int POSITION_ITERATIONS = 2;

    /**
     * With TIME_STEP at 1/60 s, this cap bounds one frame to about 15 full steps.
     */
    private static final float MAX_FRAME_TIME = 1.0f / 4.0f;
    private static final float TIME_STEP = 1.0f / 60.0f;
    private float timeStepAccumulator = 0;

    /**
     * The list of physic components being updated by this system.
     */
    public final Array<IPhysicComponent> physicComponents = new Array<IPhysicComponent>();

    /**
     * The physics world.
     */
    public final World world;

    /**
     * Constructs a physic system with an screen.
     *
     * @param screen
     *            the screen where the system is operating into.
     */
    public PhysicSystem(AScreen screen) {
        super(screen);
        // The true flag lets resting bodies sleep, so Box2D skips simulating them until they are
        // woken.
        world = new World(GRAVITY, true);
        world.setContactListener(this);
    }

    @Override
    public void update(float delta) {

        for (final IPhysicComponent component : physicComponents) {
            // Components run before the step, so forces or velocities they set this frame take
            // effect within it.
            component.updatePhysic(delta);
        }

        // Steps with the frame delta, so the simulation step varies with the frame rate; a long
        // frame counts as MAX_FRAME_TIME at most, split into steps of TIME_STEP at most.
        float frameTime = Math.min(delta, MAX_FRAME_TIME);
        // The do-while always runs once: for a delta of 0.02 the steps are 1/60 and then about
        // 0.0033, and for a delta of 0 one zero-length step is still taken.
        do {
            float step = Math.min(frameTime, TIME_STEP);
            world.step(step, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
            frameTime -= step;
        } while (frameTime > 0);

    }

    @Override
    public void dispose() {
        // Releases the native Box2D world; the world field must not be used afterwards.
        world.dispose();
    }

    @Override
    public void beginContact(Contact contact) {

        // Only one actor is told: body A's actor if it is set, otherwise body B's. The other
        // actor, which may be null, and both fixtures' user data are passed along, with the
        // notified side's fixture value first. A ClassCastException is thrown if the user data is
        // not an IPhysicActor or an Integer.
        if(contact.getFixtureA().getBody().getUserData() != null) {
            IPhysicActor actorA = (IPhysicActor) contact.getFixtureA().getBody().getUserData();
            actorA.onBeginContact(contact, (IPhysicActor)contact.getFixtureB().getBody().getUserData(),  (Integer)contact.getFixtureA().getUserData(), (Integer)contact.getFixtureB().getUserData());
        } else if (contact.getFixtureB().getBody().getUserData() != null) {
            IPhysicActor actorB = (IPhysicActor) contact.getFixtureB().getBody().getUserData();
            actorB.onBeginContact(contact, (IPhysicActor)contact.getFixtureA().getBody().getUserData(),  (Integer)contact.getFixtureB().getUserData(), (Integer)contact.getFixtureA().getUserData());
        }
    }

    @Override
    public void endContact(Contact contact) {

    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

        // Same dispatch as beginContact, adding the previous manifold; Box2D calls this before
        // solving each touching contact during a step.
        if(contact.getFixtureA().getBody().getUserData() != null) {
            IPhysicActor actorA = (IPhysicActor) contact.getFixtureA().getBody().getUserData();
            actorA.onPreSolve(contact, oldManifold, (IPhysicActor)contact.getFixtureB().getBody().getUserData(),  (Integer)contact.getFixtureA().getUserData(), (Integer)contact.getFixtureB().getUserData());
        } else if (contact.getFixtureB().getBody().getUserData() != null) {
            IPhysicActor actorB = (IPhysicActor) contact.getFixtureB().getBody().getUserData();
            actorB.onPreSolve(contact, oldManifold, (IPhysicActor)contact.getFixtureA().getBody().getUserData(),  (Integer)contact.getFixtureB().getUserData(), (Integer)contact.getFixtureA().getUserData());
        }
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }
}
