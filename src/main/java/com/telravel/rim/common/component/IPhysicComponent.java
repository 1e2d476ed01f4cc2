/*
 * Physics component contract. The fixture constants are distinct single bits (1, 2, 4, 8, 16), so
 * they can be combined into Box2D masks.
 */
package com.telravel.rim.common.component;

public interface IPhysicComponent {

	public final static int BODY_REGULAR = -1;
	
	public final static short FIXTURE_REGULAR = 0x0001;

	public final static short FIXTURE_PAWN = 0x0002;
	
	public final static short FIXTURE_RIM = 0x0004;

	public final static short FIXTURE_NEON = 0x0008;
	
	public final static short FIXTURE_LIGHT = 0x0010;
	
	public void updatePhysic(float delta);
	
}
