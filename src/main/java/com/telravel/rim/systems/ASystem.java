package com.telravel.rim.systems;

import com.telravel.rim.AScreen;

/**
 * The base system.
 */
public abstract class ASystem {

	/**
	 * Set once at construction and never reassigned, so a system stays bound to the screen it was
	 * created with.
	 */
	public final AScreen screen;

	/**
	 * Constructs a system with an screen.
	 * 
	 * @param screen
	 *            the screen.
	 */
	public ASystem(AScreen screen) {
		this.screen = screen;
	}

	/**
	 * Updates a system.
	 * 
	 * @param delta
	 *            the amount of seconds since the last update.
	 */
	public abstract void update(float delta);

	/**
	 * Disposes any system disposable resources.
	 */
	public void dispose() {}
}
