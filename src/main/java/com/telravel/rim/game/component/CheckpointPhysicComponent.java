/*
 * Builds the Box2D bodies for a checkpoint: one static rim body and two static neon bar bodies,
 * each sized and placed from the matching sprite in the actor's sprite component. In this class,
 * set and stop only raise flags, and updatePhysic does the actual creation or destruction on its
 * next run. The rim fixture collides only with pawn fixtures, while the neon fixtures also meet
 * regular and light fixtures. Each fixture carries a BODY_ constant so contact handling can tell
 * rim from neon.
 */
package com.telravel.rim.game.component;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IPhysicComponent;
import com.telravel.rim.game.actor.CheckpointActor;

public class CheckpointPhysicComponent extends AComponent
implements IPhysicComponent
{
	/**
	 * Stored as fixture user data; the body user data is the actor itself.
	 */
	public static final int BODY_RIM = 0;
	public static final int BODY_NEON = 1;
	
	private Body rimBody;
	private Body leftNeonBody;
	private Body rightNeonBody;
	
	/**
	 * Pending-work flags that updatePhysic consumes and clears.
	 */
	private boolean createBodiesPlanned = false;
	private boolean destroyBodiesPlanned = false;
	
	public void set(CheckpointActor actor)
	{
		super.set(actor);
		// Bodies are not built here, and creation reads the sprites' bounds. The sprite component
		// must therefore have positioned its sprites before the next updatePhysic.
		this.createBodiesPlanned = true;
	}
	
	@Override
	public void reset()
	{
		super.reset();
		// Clears both flags so a reset component neither builds nor destroys bodies on its next
		// physics update.
		this.createBodiesPlanned = false;
		this.destroyBodiesPlanned = false;
	}
	
	@Override
	public void updatePhysic(float delta)
	{
		// Creation is checked before destruction, so if both flags are set in one tick the bodies
		// are built and then destroyed in the same call.
		if(this.createBodiesPlanned)
		{
			this.performCreateRimBody();
			this.performCreateLeftNeonBody();
			this.performCreateRightNeonBody();
			
			this.createBodiesPlanned = false;
		}
		
		if(this.destroyBodiesPlanned)
		{
			this.performDestroyBodies();
			this.destroyBodiesPlanned = false;
		}
	}
	
	@Override
	public boolean canBeStopped()
	{
		// Becomes true only after the destroy pass has set all three references to null, which
		// tells the owner that the deferred work of stop is finished.
		return this.leftNeonBody == null && this.rightNeonBody == null && this.rimBody == null;
	}
	
	@Override
	public void stop()
	{
		super.stop();
		// Only marks the bodies for removal; they still exist in the world until the next
		// updatePhysic.
		this.destroyBodiesPlanned = true;
	}
	
	private void performDestroyBodies()
	{
		this.actor.screen.physicSystem.world.destroyBody(this.leftNeonBody);
		this.leftNeonBody = null;
		
		this.actor.screen.physicSystem.world.destroyBody(this.rightNeonBody);
		this.rightNeonBody = null;
		
		this.actor.screen.physicSystem.world.destroyBody(this.rimBody);
		this.rimBody = null;
	}
	
	private void performCreateRimBody()
	{
		Sprite sprite = ((CheckpointActor)this.actor).spriteComponent.rimSprite;
		BodyDef bodyDef;
		FixtureDef fixtureDef;
		PolygonShape shape;
		Fixture fixture;
		
		bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		// Box2D places a body by its center, while the sprite stores its lower-left corner, so
		// half the width and height are added.
		bodyDef.position.set
		(sprite.getX() + sprite.getWidth() / 2.0f, sprite.getY() + sprite.getHeight() / 2.0f);
		this.rimBody = this.actor.screen.physicSystem.world.createBody(bodyDef);
		this.rimBody.setUserData(this.actor);
		
		shape = new PolygonShape();
		// setAsBox takes half extents, so the 0.36 by 0.36 rim sprite gets a 0.504 by 0.288 box.
		shape.setAsBox(sprite.getWidth() * 0.70f, sprite.getHeight() * 0.40f);
		
		fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.filter.categoryBits = FIXTURE_RIM;
		// Box2D collides two fixtures only when each one's category is in the other's mask, so
		// this rim only reports contacts with pawn-category fixtures.
		fixtureDef.filter.maskBits = FIXTURE_PAWN;
		
		fixture = this.rimBody.createFixture(fixtureDef);
		fixture.setUserData(BODY_RIM);
		
		// createFixture copies the shape, so the shape's native memory can be released right away.
		shape.dispose();
	}
	
	private void performCreateLeftNeonBody()
	{
		Sprite sprite = ((CheckpointActor)this.actor).spriteComponent.leftNeonSprite;
		BodyDef bodyDef;
		FixtureDef fixtureDef;
		PolygonShape shape;
		Fixture fixture;
		
		bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set
		(sprite.getX() + sprite.getWidth() / 2.0f, sprite.getY() + sprite.getHeight() / 2.0f);
		this.leftNeonBody = this.actor.screen.physicSystem.world.createBody(bodyDef);
		this.leftNeonBody.setUserData(this.actor);
		
		shape = new PolygonShape();
		// Half extents of 0.45 of the width and half the height: a 1.2 by 0.17256 neon sprite gets
		// a 1.08 by 0.17256 box.
		shape.setAsBox(sprite.getWidth() * 0.45f, sprite.getHeight() / 2.0f);
		
		fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		// The fixture belongs to both the regular and neon categories and accepts regular, pawn
		// and light fixtures.
		fixtureDef.filter.categoryBits = FIXTURE_REGULAR | FIXTURE_NEON;
		fixtureDef.filter.maskBits = FIXTURE_REGULAR | FIXTURE_PAWN | FIXTURE_LIGHT;
		
		fixture = this.leftNeonBody.createFixture(fixtureDef);
		fixture.setUserData(BODY_NEON);
		
		shape.dispose();
	}
	
	private void performCreateRightNeonBody()
	{
		Sprite sprite = ((CheckpointActor)this.actor).spriteComponent.rightNeonSprite;
		BodyDef bodyDef;
		FixtureDef fixtureDef;
		PolygonShape shape;
		Fixture fixture;
		
		bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set
		(sprite.getX() + sprite.getWidth() / 2.0f, sprite.getY() + sprite.getHeight() / 2.0f);
		this.rightNeonBody = this.actor.screen.physicSystem.world.createBody(bodyDef);
		this.rightNeonBody.setUserData(this.actor);
		
		shape = new PolygonShape();
		// Same box and filter as the left bar; only the sprite it reads, and so its position,
		// differs.
		shape.setAsBox(sprite.getWidth() * 0.45f, sprite.getHeight() / 2.0f);
		
		fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.filter.categoryBits = FIXTURE_REGULAR | FIXTURE_NEON;
		fixtureDef.filter.maskBits = FIXTURE_REGULAR | FIXTURE_PAWN | FIXTURE_LIGHT;
		
		fixture = this.rightNeonBody.createFixture(fixtureDef);
		fixture.setUserData(BODY_NEON);
		
		shape.dispose();
	}
}
