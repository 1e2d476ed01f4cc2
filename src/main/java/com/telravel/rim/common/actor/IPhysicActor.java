/*
 * Callbacks an actor receives for Box2D contact events, with the other actor and integer
 * identifiers for the body on each side.
 */
package com.telravel.rim.common.actor;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

public interface IPhysicActor {

	public void onBeginContact(Contact contact, 
			IPhysicActor actor, int selfBody, int otherBody);
	
	public void onPreSolve(Contact contact, 
			Manifold oldManifold, 
			IPhysicActor actor, 
			int selfBody,
			int otherBody);
	
}
