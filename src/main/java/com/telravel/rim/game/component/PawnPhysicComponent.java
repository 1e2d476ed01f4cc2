/*
 * Builds the pawn's Box2D body, a tiny dynamic circle with no gravity and fixed rotation, pulled
 * by a mouse joint anchored to a static ground body far below. setTargetPosition moves the joint
 * target and so drags the pawn, while update destroys the pawn once it drops below the visible
 * area. onDestroyed only sets a flag; updatePhysic then removes the joint, so the world is changed
 * from the physics update rather than at the call site. After that, setTargetPosition does
 * nothing.
 */
package com.telravel.rim.game.component;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IPhysicComponent;
import com.telravel.rim.game.GameScreen;
import com.telravel.rim.game.actor.PawnActor;

public class PawnPhysicComponent extends AComponent implements IPhysicComponent {

    /**
     * Equals -h/(2w) world units, a quarter of the view height below centre; on a 720x1280 screen
     * that is -2*1280/720/4 ≈ -0.889. It is computed once, from the screen size when the class
     * loads.
     */
    public static Vector2 INITIAL_POSITION = new Vector2(0, -2f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth() / 4f);

    private final static float DENSITY = 1f;
    private final static float FRICTION = 0.1f;
    private final static float RESTITUTION = 0.3f;

    public Body pawnBody;
    private Body groundBody;

    private MouseJoint mouseJoint;

    private boolean destroyJointPlanned;

    public PawnPhysicComponent(PawnActor actor) {
        super(actor);

        performCreateGroundBody();
        performCreatePawnBody();
        performCreateMouseJoint();
    }

    // static body far below the play area, used as the anchor of the mouse joint
    private void performCreateGroundBody() {
        BodyDef groundBodyDef = new BodyDef();
        groundBodyDef.type = BodyDef.BodyType.StaticBody;
        groundBodyDef.position.set(0.0f, -10000);
        groundBody = actor.screen.physicSystem.world.createBody(groundBodyDef);

        EdgeShape groundBox = new EdgeShape();
        // The edge sits 1000 units below a body already at y -10000, so it lies far outside play
        // and never meets the pawn.
        groundBox.set(-1000f, -1000f, 1000f, -1000f);
        FixtureDef groundFixtureDef = new FixtureDef();
        groundFixtureDef.shape = groundBox;
        groundBody.createFixture(groundFixtureDef);
        groundBox.dispose();
    }

    private void performCreatePawnBody() {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        pawnBody = actor.screen.physicSystem.world.createBody(bodyDef);
        pawnBody.setUserData(actor);

        CircleShape shape = new CircleShape();
        // The radius is tiny, which makes the pawn collide almost as a point; its mass is about
        // 3.14e-6.
        shape.setRadius(0.001f);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = DENSITY;
        fixtureDef.friction = FRICTION;
        fixtureDef.restitution = RESTITUTION;
        fixtureDef.filter.categoryBits = FIXTURE_PAWN;
        // The pawn collides only with regular, rim and neon fixtures.
        fixtureDef.filter.maskBits = FIXTURE_REGULAR | FIXTURE_RIM | FIXTURE_NEON;
        Fixture fixture = pawnBody.createFixture(fixtureDef);
        // The body carries the actor as user data, while the fixture carries the BODY_REGULAR tag.
        fixture.setUserData(BODY_REGULAR);
        shape.dispose();

        // Bullet mode gives this small, fast-dragged body continuous collision, so it does not
        // tunnel through thin fixtures.
        pawnBody.setBullet(true);
        pawnBody.setFixedRotation(true);
        pawnBody.setGravityScale(0);
        pawnBody.setLinearDamping(0.5f);
    }

    private void performCreateMouseJoint() {
        MouseJointDef mouseJointDef = new MouseJointDef();
        mouseJointDef.bodyA = groundBody;
        mouseJointDef.bodyB = pawnBody;
        mouseJointDef.dampingRatio = 0f;
        mouseJointDef.frequencyHz = 100;
        // Scaling by mass caps the joint's acceleration at 10000 units/s² whatever the density;
        // here it gives about 3.14e-6*10000 ≈ 0.031.
        mouseJointDef.maxForce = pawnBody.getMass() * 10000;
        mouseJoint = (MouseJoint) actor.screen.physicSystem.world.createJoint(mouseJointDef);

        setTargetPosition(INITIAL_POSITION);
        // The body is placed directly on the target, so the joint does not yank it from the origin
        // on the first step.
        pawnBody.setTransform(INITIAL_POSITION, 0);
    }

    private void performDestroyMouseJoint() {
        actor.screen.physicSystem.world.destroyJoint(mouseJoint);
        // Clearing the field makes any later setTargetPosition call a no-op.
        mouseJoint = null;
    }

    // the joint is destroyed later in updatePhysic
    public void onDestroyed() {
        destroyJointPlanned = true;
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        if (pawnBody != null) {
            GameScreen gameScreen = ((GameScreen) actor.screen);
            // With a view 2 units wide, this is h/w; on 720x1280 it is 1280*2/720/2 ≈ 1.778.
            float screenHalfHeight = Gdx.graphics.getHeight() * 2f / Gdx.graphics.getWidth() / 2f;
            // destroy the pawn once it falls below the visible area
            if (getPosition().y < gameScreen.state.getCurrentDistance() - screenHalfHeight) {
                ((PawnActor) actor).destroy();
            }
        }
    }

    @Override
    public void updatePhysic(float delta) {
        if (destroyJointPlanned) {
            performDestroyMouseJoint();
            // Clearing the flag makes the joint destroyed only once, on the first physics update
            // after onDestroyed.
            destroyJointPlanned = false;
        }
    }

    public void setTargetPosition(Vector2 point) {
        if (mouseJoint != null) {
            mouseJoint.setTarget(point);
        }
    }

    public Vector2 getPosition() {
        return pawnBody.getPosition();
    }
}
