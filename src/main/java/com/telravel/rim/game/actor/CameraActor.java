/*
 * Drives the game camera on every update: it rolls the camera toward a randomly chosen angle and
 * pushes it forward along y with a velocity that builds up while playing and runs down to zero
 * when the game stops. The tween engine animates the y component of tweenDstRotation toward the
 * target held in x. rotate() applies only the change since the last frame. start() launches the
 * first tween, and because the actor is its own tween callback, each callback picks a new target
 * and starts another tween, so the sway never ends. onGameStatusChange() only switches the sign of
 * the acceleration that move() integrates.
 */
package com.telravel.rim.game.actor;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.game.GameScreen;
import com.telravel.rim.game.GameState;
import com.telravel.rim.tweenaccessors.Vector2Accessor;

/**
 * Actor used to rotate the camera and move it forward
 *
 */
public class CameraActor extends AActor implements TweenCallback
{
    // Constants
    private static final float INITIAL_VELOCITY = 1.2f;
    private static final float ROTATION_DURATION = 5.0f;
    private static final float MAX_ROTATION = 15.f;
    private static final float PLAYING_ACCELERATION = 0.05f;
    private static final float STOPPING_ACCELERATION = -0.15f;

    // Properties
    public float acceleration = PLAYING_ACCELERATION;
    public float velocity = 0.0f;
    public float currentRotation;
    public Vector2 tweenDstRotation;

    /**
     * Constructor
     * @param screen
     */
    public CameraActor(GameScreen screen)
    {
        super(screen);

        // Starting above zero means the camera is already moving on the first frame, before any
        // acceleration has built up.
        velocity = INITIAL_VELOCITY;
        tweenDstRotation = new Vector2();
    }

    @Override
    public void start()
    {
        super.start();
        setRandomDstRotation();
    }

    @Override
    public void onEvent(int type, BaseTween<?> source)
    {
        setRandomDstRotation();
    }

    @Override
    public void update(float delta)
    {
        rotate();
        move(delta);
        // Runs after move(), so the colour update sees the velocity clamped for this frame.
        screen.game.updateColor(delta, velocity);
        super.update(delta);
    }

    /**
     * Set a random destination for the camera rotation
     */
    private void setRandomDstRotation()
    {
        // Target in [-MAX_ROTATION, MAX_ROTATION]; y is left where it is so the next tween starts
        // from the current angle.
        tweenDstRotation.x = MathUtils.random(-MAX_ROTATION, MAX_ROTATION);

        // Animates y from its current value to x over ROTATION_DURATION; passing this as callback
        // makes onEvent() chain the next target.
        Tween.to(tweenDstRotation, Vector2Accessor.Y, ROTATION_DURATION)
                .target(tweenDstRotation.x)
                .setCallback(this)
                .start(screen.tweenManager);
    }

    /**
     * Rotate the camera
     */
    private void rotate()
    {
        // The camera rotation is relative, so only the step since last frame is applied: with
        // currentRotation 4 and y now 5.5, it rotates by 1.5.
        screen.spriteSystem.dynamicCamera.rotate(tweenDstRotation.y - currentRotation);
        currentRotation = tweenDstRotation.y;
    }

    /**
     * Move the camera
     * @param delta
     */
    private void move(float delta)
    {
        // Simple Euler integration: stopping from 1.2 at -0.15 per unit of delta takes 8 units to
        // reach zero.
        velocity += acceleration * delta;

        // Clamps so deceleration never turns into backward motion.
        if (velocity < 0.0f)
            velocity = 0.0f;

        screen.spriteSystem.dynamicCamera.position.add(0.0f, velocity * delta, 0.0f);
    }

    /**
     * Event
     * @param status
     */
    public void onGameStatusChange(GameState.Status status)
    {
        // Statuses other than STARTING and STOPPING keep whatever acceleration is current.
        switch (status)
        {
        case STARTING:
            acceleration = PLAYING_ACCELERATION;
            break;

        case STOPPING:
            acceleration = STOPPING_ACCELERATION;
            break;

        default:
            break;
        }
    }
}
